/*
 * Shrinks a splash ad view into a small floating window in a screen corner with a scale-and-move
 * animation. bind stores the ad, the anchor view and the ad view's size, then recomputes the
 * window size. show hands the anchor to animateToCorner, which moves the view into an intermediate
 * parent and animates it. When the animation ends, the view is reparented into a window-sized
 * container placed inside the final parent. clear drops the ad and anchor, after which show
 * returns null until bind runs again.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;
import com.zensaza.app.StringCipher;

public class SplashClickEyeManager {

    private static final String stringKey = StringCipher.decode("");

    private static volatile SplashClickEyeManager instance;

    private static final int ALIGN_LEFT  = 0;
    private static final int ALIGN_RIGHT = 1;

    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor runs before any ad is bound, so computeSize takes its default branch here.
     */
    private SplashClickEyeManager() {
        computeSize();
        edgeMargin = PxUtils.dip2px(16f);
        bottomMargin = PxUtils.dip2px(100f);
        alignMode = ALIGN_RIGHT;
        duration = 300;
    }

    /**
     * 计算宽高
     */
    private void computeSize() {
        // The short screen side keeps the default size the same in portrait and landscape. For a
        // 1080 px short side the width is 324 and the height is 324*16/9 = 576 in integer
        // arithmetic. A width of 300 gives 533, because the division truncates before Math.round
        // sees the value.
        int screenWidth = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            // The ad's size is in dp, with index 0 as width and index 1 as height, and is
            // converted to pixels.
            clickEyeWidth = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[1]);
        } else {
            //默认取屏幕短边的30%作为宽，高按16:9计算
            clickEyeWidth = Math.round(screenWidth * 0.30f);
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9);
        }
    }

    private boolean enabled = false;

    private View anchorView;
    private int anchorWidth;
    private int anchorHeight;
    private int[] anchorLocation = new int[2];

    /**
     * 小窗口的宽和高
     */
    private int clickEyeWidth;
    private int clickEyeHeight;

    private int alignMode;
    private int edgeMargin;

    private int bottomMargin;

    private int duration;

    public static interface ClickEyeCallback {
        void onStart(int duration);

        void onEnd();
    }

    private TTSplashAd splashAd;
    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public ViewGroup animateToCorner(final View v, final ViewGroup clickEyeDst, final ViewGroup dst, final ClickEyeCallback callback) {
        if (v == null) {
            return null;
        }
        if (dst == null) {
            return null;
        }
        final int[] location = new int[2];
        v.getLocationOnScreen(location);

        Context context = dst.getContext();

        final int viewWidth = v.getWidth();
        final int viewHeight = v.getHeight();

        // clickEyeDst must be non-null because it is dereferenced here. If it is not laid out yet,
        // the ad view size recorded by bind is used for each zero dimension.
        int clickEyeDstWidth = clickEyeDst.getWidth();
        int clickEyeDstHeight = clickEyeDst.getHeight();
        if (clickEyeDstWidth == 0) {
            clickEyeDstWidth = anchorWidth;
        }
        if (clickEyeDstHeight == 0) {
            clickEyeDstHeight = anchorHeight;
        }

        //缩放的值
        final float scaleX = clickEyeWidth / (float) viewWidth;
        // Scales are relative to the view's current size, so v needs a nonzero width and height.
        // With the pivots set to 0,0 below, x and y place the shrunken view's top-left corner.
        final float scaleY = clickEyeHeight / (float) viewHeight;

        // For right alignment, a 1080 px parent, a 48 px edge margin and a 324 px window give x =
        // 1080 - 48 - 324 = 708. y likewise leaves bottomMargin of space below the window.
        final float translationX = alignMode == ALIGN_LEFT ?
                edgeMargin : (clickEyeDstWidth - edgeMargin - clickEyeWidth);
        final float translationY = clickEyeDstHeight - bottomMargin - clickEyeHeight;

        TTSplashUtil.removeFromParent(v);
        clickEyeDst.addView(v, new FrameLayout.LayoutParams(viewWidth, viewHeight));

        //右边的小View
        final FrameLayout container = new FrameLayout(context);

        v.setPivotX(0f);
        v.setPivotY(0f);

        v.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(translationX)
                .y(translationY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) {
                            callback.onStart(duration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's transform is reset and it is reparented to fill the
                        // container. The container is sized to the window and translated so it
                        // appears where the animation stopped: the target position, minus dst's
                        // screen offset, plus v's starting screen offset. The locals named scaleX
                        // and scaleY hold these offsets.
                        TTSplashUtil.removeFromParent(v);
                        v.setScaleX(1);
                        v.setScaleY(1);
                        v.setX(0f);
                        v.setY(0f);

                        final int[] dstLocation = new int[2];
                        dst.getLocationOnScreen(dstLocation);
                        final float scaleX = (translationX - dstLocation[0]) + location[0];
                        final float scaleY = (translationY - dstLocation[1]) + location[1];

                        //右边的小View
                        container.addView(v, -1, -1);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
                        dst.addView(container, lp);
                        container.setTranslationX(scaleX);
                        container.setTranslationY(scaleY);

                        if(callback != null)
                            callback.onEnd();
                    }

                    // Cancellation does nothing, so a cancelled animation leaves v in clickEyeDst
                    // with its partial transform, and the container is never attached.
                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

        // The container is returned at once and stays empty and detached until the animation ends.
        return container;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void clear() {
        splashAd = null;
        anchorView = null;
    }

    /**
     * The ad view's size is read at this moment, so a view not yet laid out records zero.
     */
    public void bind(TTSplashAd splashAd, View anchorView, View ad) {
        this.splashAd = splashAd;
        this.anchorView = anchorView;
        this.anchorView.getLocationOnScreen(anchorLocation);
        this.anchorWidth = ad.getWidth();
        this.anchorHeight = ad.getHeight();
        computeSize();
    }

    /**
     * Returns null when either parent is missing, or when bind has not run since construction or
     * the last clear; the enabled flag is not consulted.
     */
    public ViewGroup show(ViewGroup container, ViewGroup target, ClickEyeCallback callback) {
        if (container == null || target == null) {
            return null;
        }
        if (anchorView == null || splashAd == null) {
            return null;
        }
        return animateToCorner(anchorView, container,
                target, callback);
    }

    public boolean isEnabled() {
        return enabled;
    }
}

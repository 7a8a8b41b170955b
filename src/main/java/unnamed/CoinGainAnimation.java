/*
 * Shows a "+N" coin label that rises from an anchor view while fading out, then runs a completion
 * callback. show places a TextView in the Activity's content frame at the anchor's position,
 * animates it for 800 ms, and removes it at the end. The callback runs whether or not the
 * animation could be shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensaza.app.StringCipher;

/**
 * 金币增加时在金币数上方飘出的 +N 动画，结束后回调
 */
public class CoinGainAnimation {

    private final Context mContext;
    private final String mCoin;
    private final View mAnchor;
    private final Runnable mOnEnd;

    public CoinGainAnimation(Context context, String coin, View anchor, Runnable onEnd) {
        this.mContext = context;
        this.mCoin = coin;
        this.mAnchor = anchor;
        this.mOnEnd = onEnd;
    }

    public void show() {
        // Without an Activity there is no content frame to draw in, so the callback runs at once.
        if (!(mContext instanceof Activity)) {
            mOnEnd.run();
            return;
        }
        ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
        int[] anchorPos = new int[2];
        int[] contentPos = new int[2];
        mAnchor.getLocationInWindow(anchorPos);
        content.getLocationInWindow(contentPos);

        TextView coinView = new TextView(mContext);
        coinView.setText(StringCipher.decode("") + mCoin);
        coinView.setTextColor(0xFFFFC107);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Window coordinates are converted into margins within the content frame. For example, an
        // anchor at (300, 500) with the content at (0, 80) gives margins of 300 and 420.
        params.leftMargin = anchorPos[0] - contentPos[0];
        params.topMargin = anchorPos[1] - contentPos[1];
        content.addView(coinView, params);

        // The label rises by one anchor height while fading to transparent.
        coinView.animate()
                .translationY(-mAnchor.getHeight())
                .alpha(0f)
                .setDuration(800)
                .withEndAction(() -> {
                    // The view is removed before the callback so the label does not stay in the
                    // layout.
                    content.removeView(coinView);
                    mOnEnd.run();
                })
                .start();
    }
}

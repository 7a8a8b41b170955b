/*
 * Singleton that tracks one tip TextView at the top centre of the current top Activity's content
 * view. show() first dismisses any previous tip, then adds a new one only if a top Activity and
 * its content view exist. dismiss() removes the tip from whatever parent holds it and then forgets
 * it. Both methods touch views, so they must run on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 视频播放时在页面顶部展示的红包提示
 */
public final class VideoRedPacketTipHelper {

    private static final VideoRedPacketTipHelper INSTANCE = new VideoRedPacketTipHelper();

    private TextView tipView;

    private VideoRedPacketTipHelper() {
    }

    public static VideoRedPacketTipHelper getInstance() {
        return INSTANCE;
    }

    public void show(String text, int iconRes) {
        dismiss();
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        content.addView(view, params);
        tipView = view;
    }

    public void dismiss() {
        // The parent check covers a tip that was already removed along with its Activity; the
        // reference is cleared either way.
        if (tipView != null && tipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        tipView = null;
    }
}

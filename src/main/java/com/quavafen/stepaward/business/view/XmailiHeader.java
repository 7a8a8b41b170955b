/*
 * A pull-to-refresh header that inflates a layout of a text label and a GIF icon, optionally with
 * a top spacer. The refresh container reports state changes to onStateChanged, which swaps the
 * label text and stops or restarts the GIF for the pulling and refreshing states. Most other
 * callbacks are empty, so drag progress and release do not change the view.
 */
package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.zensaza.app.StringCipher;
import com.obraren.stepaward.business.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.HeaderComponent;
import unnamed.RefreshContainer;
import unnamed.RefreshController;

/**
 * 带 GIF 动画的下拉刷新头部
 */
public class XmailiHeader extends RelativeLayout implements HeaderComponent {


    private boolean showTopEmptyView;
    private TextView refreshText;
    private GifImageView gifIcon;

    public XmailiHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * showTopEmptyView is assigned before initView because initView reads it; the other
     * constructors leave it false, so their spacer is GONE.
     */
    public XmailiHeader(Context context, boolean showTopEmptyView) {
        super(context);
        this.showTopEmptyView = showTopEmptyView;
        initView(context);
    }

    public XmailiHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XmailiHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as parent attaches the layout's children directly to this header.
        View rootView = View.inflate(context, R.layout.header_leaf, this);
        View topEmptyView = rootView.findViewById(R.id.top_empty_view);
        topEmptyView.setVisibility(showTopEmptyView ? VISIBLE : GONE);
        refreshText = rootView.findViewById(R.id.tv_refresh_content);
        gifIcon = rootView.findViewById(R.id.iv_refresh_icon);
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate is the fixed spinner style reported to the refresh container.
        return SpinnerStyle.Translate;
    }

    /**
     * Colour theming from the container is ignored.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(RefreshController controller, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshContainer refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshContainer refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshContainer refreshLayout, boolean success) {
        // The same 500 is returned whether the refresh succeeded or failed.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshContainer refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these two states are handled; any other state leaves the text and the animation as
        // they were.
        switch (newState) {
            case PullDownToRefresh:
                refreshText.setText(StringCipher.decode(""));
                // The cast requires the icon's drawable to be a GifDrawable; any other drawable
                // throws ClassCastException.
                GifDrawable gifFromResource = (GifDrawable) gifIcon.getDrawable();
                gifFromResource.stop();
                break;
            case Refreshing:
                refreshText.setText(StringCipher.decode(""));
                gifFromResource = (GifDrawable) gifIcon.getDrawable();
                // reset restarts the GIF from its first frame, so the animation plays again from
                // the start of each refresh.
                gifFromResource.reset();
                break;
        }
    }
}

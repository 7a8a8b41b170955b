/*
 * Base for countdown callbacks that keep their TextView only through a weak reference, so the view
 * can be collected while a countdown is still running.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 直接操作显示倒计时的TextView
 */
public abstract class CountdownTextHolder implements CountdownCallback {
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownTextHolder(TextView textView){
        if(null != textView){
            mCountdownTvRef = new WeakReference(textView);
        }
    }

    protected TextView getTextView(){
        // Returns null if the holder was built with a null view or after the view has been
        // collected.
        return mCountdownTvRef == null ? null : mCountdownTvRef.get();
    }
}

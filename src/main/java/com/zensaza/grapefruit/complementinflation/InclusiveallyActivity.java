/*
 * Passes every lifecycle, window, result, permission and state callback of this activity on to an
 * IActivityLifecycle delegate fetched from ProxyRegistry, making the class a thin host whose
 * content comes from that delegate. The lookup happens once, when the instance is built. The
 * delegate is then attached to this activity and sees each callback after the superclass has
 * handled it, except back presses, where it decides first. With no delegate, the overrides keep
 * framework behavior and onCreate closes the activity.
 */
package com.zensaza.grapefruit.complementinflation;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import com.zensaza.app.ConfigStrings;

import me.o.mall.ProxyRegistry;

public class InclusiveallyActivity extends FragmentActivity {

    /**
     * Looked up during field initialization, ahead of the constructor body that relies on it. Null
     * means nothing is registered for the key.
     */
    private final IActivityLifecycle proxy = ProxyRegistry.getProxy(ConfigStrings.get(""));

    public InclusiveallyActivity() {
        // The delegate must hold its host before the framework calls onCreate, so the binding is
        // done at construction time.
        if(proxy == null) return;
        proxy.setActivity(this);
    }

    @Override
    public void finish() {
        super.finish();

        if(proxy == null) return;
        proxy.finish();
    }

    @Override
    public Resources getResources() {
        // With a delegate, the resources it returns replace the framework's for this activity. The
        // framework's own resources are passed in as the base.
        if (proxy == null) return super.getResources();
        return proxy.getResources(super.getResources());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(proxy == null) return;
        proxy.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(proxy == null) return;
        proxy.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Without a delegate the press is ignored rather than closing the screen by default.
        if(proxy == null) return;
        // The delegate is asked first, and only a false answer falls through to the default back
        // behavior.
        if(proxy.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes before the delegate check, because the framework rejects an
        // onCreate that never calls super.
        super.onCreate(savedInstanceState);

        if(proxy == null) {
            // Closing at once keeps an activity with no delegate from staying open empty.
            finish();
            return;
        }

        proxy.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(proxy == null) return;
        proxy.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(proxy == null) return;
        proxy.onDetachedFromWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if(proxy == null) return;
        proxy.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(proxy == null) return;
        proxy.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(proxy == null) return;
        proxy.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if(proxy == null) return;
        proxy.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if(proxy == null) return;
        proxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(proxy == null) return;
        proxy.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if(proxy == null) return;
        proxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if(proxy == null) return;
        proxy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(proxy == null) return;
        proxy.onStop();
    }
}

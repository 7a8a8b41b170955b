/*
 * Hosts an IActivityLifecycle proxy taken from ProxyRegistry by a key from ConfigStrings and
 * passes each lifecycle event to it. The proxy is resolved during construction and linked to the
 * activity with setActivity before the framework calls onCreate. Nearly every callback runs super
 * and then the proxy. onBackPressed gives the proxy the first say, and getResources returns
 * whatever the proxy makes of the base Resources. If no proxy is found, onCreate finishes at once
 * and the other callbacks behave like a plain FragmentActivity.
 */
package com.zensaza.grapefruit.wedgemorality;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import com.zensaza.app.ConfigStrings;

import me.o.mall.ProxyRegistry;

public class SolitarypatrioticActivity extends FragmentActivity {

    /**
     * Evaluated before the constructor body, so the null check in the constructor already sees its
     * value. It is final and never changes.
     */
    private final IActivityLifecycle proxy = ProxyRegistry.getProxy(ConfigStrings.decode(""));

    public SolitarypatrioticActivity() {

        if (proxy == null) {
            return;
        }
        // Linking here means the proxy already has the activity when the first lifecycle callback
        // arrives.
        proxy.setActivity(this);

    }

    @Override
    public void finish() {
        // The proxy hears of finish only after super has marked the activity as finishing.
        super.finish();
        if (proxy == null) {
            return;
        }
        proxy.finish();
    }

    @Override
    public Resources getResources() {
        if (proxy == null) {
            return super.getResources();
        }
        // Whatever the proxy returns, the base object or a replacement, becomes the activity's
        // Resources.
        return proxy.getResources(super.getResources());
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        if (proxy == null) {
            return;
        }
        // Base handling first, which reaches fragments, then the same codes and data go to the
        // proxy.
        proxy.onActivityResult(i, i1, intent);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (proxy == null) {
            return;
        }
        proxy.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        if (proxy == null) {
            // With no proxy, the back press is swallowed and super never runs.
            return;
        }
        // The proxy returns true when it handled back; false lets the default behavior run.
        if (proxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (proxy == null) {
            // A missing proxy closes the activity right after creation, and the null checks
            // elsewhere keep the later callbacks harmless.
            finish();
            return;
        }
        proxy.onCreate(bundle);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (proxy == null) {
            return;
        }
        proxy.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (proxy == null) {
            return;
        }
        proxy.onDetachedFromWindow();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (proxy == null) {
            return;
        }
        proxy.onNewIntent(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (proxy == null) {
            return;
        }
        proxy.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        // Fragments get the permission result through super, then the proxy gets the same request
        // code and arrays.
        super.onRequestPermissionsResult(i, strings, ints);
        if (proxy == null) {
            return;
        }
        proxy.onRequestPermissionsResult(i, strings, ints);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (proxy == null) {
            return;
        }
        proxy.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (proxy == null) {
            return;
        }
        proxy.onRestoreInstanceState(bundle);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (proxy == null) {
            return;
        }
        proxy.onResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (proxy == null) {
            return;
        }
        // Proxy entries go into the same bundle after super's saved state and return through
        // onRestoreInstanceState.
        proxy.onSaveInstanceState(bundle);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (proxy == null) {
            return;
        }
        proxy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (proxy == null) {
            return;
        }
        proxy.onStop();
    }


}

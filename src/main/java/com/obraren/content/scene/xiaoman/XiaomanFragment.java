/*
 * Contract for a campaign page: XiaomanActivity shows getNativeFragment, lets backPressed consume
 * back presses, and calls destroy when the activity is destroyed.
 */
package com.obraren.content.scene.xiaoman;

import androidx.fragment.app.Fragment;

import com.obraren.content.IPluginViewState;

/**
 * 小满活动页
 */
public interface XiaomanFragment {

    Fragment getNativeFragment();

    boolean backPressed();

    void setLoading(IPluginViewState state);

    void setExtraFunction(XiaomanExtra xiaomanExtra);

    void destroy();
}

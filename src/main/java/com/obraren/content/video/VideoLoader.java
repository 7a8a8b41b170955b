/*
 * Returns the video page fragment and forwards visibility hints to that same fragment.
 */
package com.obraren.content.video;

import androidx.fragment.app.Fragment;

public interface VideoLoader {

    Fragment loadFragment();

    void setUserVisibleHint(boolean isVisibleToUser);
}

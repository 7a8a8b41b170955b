/*
 * Builds the page fragment for one channel name taken from the list given to
 * InfoListener.onLoaded.
 */
package com.obraren.content.info;

import androidx.fragment.app.Fragment;

public interface InfoLoader {

    Fragment loadFragment(String channel);
}

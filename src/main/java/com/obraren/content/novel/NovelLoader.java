/*
 * Produces the novel page fragment; the loader from ContentSdk returns a new blank fragment on
 * each call.
 */
package com.obraren.content.novel;

import androidx.fragment.app.Fragment;

public interface NovelLoader {

    Fragment loadFragment();
}

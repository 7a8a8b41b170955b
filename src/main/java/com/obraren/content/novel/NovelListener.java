/*
 * Result callback for a novel request; ContentSdk calls onLoaded with a loader for the novel page.
 */
package com.obraren.content.novel;

public interface NovelListener {

    void onLoaded(NovelLoader novelLoader);

    void onLoadedError(String msg);
}

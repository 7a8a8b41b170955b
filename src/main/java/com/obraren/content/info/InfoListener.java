/*
 * Result callback for an info request: ContentSdk passes a loader together with the channel names
 * it can build pages for.
 */
package com.obraren.content.info;

import java.util.List;

public interface InfoListener {

    void onLoaded(InfoLoader infoLoader, List<String> channels);

    void onLoadedError(String msg);
}

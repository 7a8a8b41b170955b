/*
 * Holds a download directory path, decoded once when the interface loads.
 */
package com.obraren.sceneadsdk.base.common;

import com.zensaza.app.StringCipher;

public interface IConstants {

    interface Path {
        String DOWNLOAD_APP_PATH = StringCipher.decode("");
    }
}

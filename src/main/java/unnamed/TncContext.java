/*
 * Dependency interface: implementers provide a Context, three strings, an enable flag and a
 * Storage.
 */
package unnamed;

import android.content.Context;

/**
 * TNC 初始化依赖
 */
public interface TncContext {
    Context getContext();

    String getId();

    String getAppId();

    String getSuffix();

    boolean isTncEnabled();

    Storage getStorage();
}

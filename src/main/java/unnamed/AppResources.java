/*
 * Read access to values looked up by key, each with an optional default, together with resource
 * IDs, settings, the context and the package name.
 */
package unnamed;

import android.content.Context;

public interface AppResources {

    String getIdentifier();

    Context getContext();

    String getString(String key, String defaultValue);

    String getString(String key);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    int getResourceId(String type);

    boolean hasResource(String type);

    AppSettings getSettings();

    String getPackageName();
}

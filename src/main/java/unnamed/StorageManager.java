/*
 * A process-wide holder of one Storage, whose pause and resume calls it forwards.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class StorageManager {
    private static volatile StorageManager sInstance;
    private final Storage storage;

    private StorageManager(@NonNull Context context) {
        storage = new Storage(context);
    }

    public static StorageManager getInstance(Context context) {
        // Double-checked locking on the volatile field builds one instance. The context from the
        // first call is used, and contexts passed later are ignored.
        if (sInstance == null) {
            synchronized (StorageManager.class) {
                if (sInstance == null) {
                    sInstance = new StorageManager(context);
                }
            }
        }
        return sInstance;
    }

    public Storage getStorage() {
        return storage;
    }

    public void pause() {
        storage.pause();
    }

    public void resume() {
        storage.resume();
    }
}

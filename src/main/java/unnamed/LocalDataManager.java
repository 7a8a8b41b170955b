/*
 * Lazily created singleton that opens a writable SQLite database and passes it, together with a
 * DataStore, to save and contains. Both of those initialise the instance on first use if init was
 * not called. All three methods are synchronized on the instance, so setup and store access do not
 * interleave.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LocalDataManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static LocalDataManager instance;
    private DataStore store;
    private SQLiteDatabase database;

    public static LocalDataManager getInstance() {
        if (instance == null) {
            synchronized (LocalDataManager.class) {
                if (instance == null) {
                    instance = new LocalDataManager();
                }
            }
        }
        return instance;
    }

    private void ensureStore() {
        if (store == null) {
            init(com.apm.insight.u1cf5.ᳵ());
        }
    }

    private LocalDataManager() {
    }

    public synchronized void init(Context context) {
        try {
            database = new NpthLogDbHelper(context).getWritableDatabase();
        } catch (Throwable e) {
            // If opening fails, database keeps its previous value, which is null on the first
            // init, yet the store below is still created.
            com.apm.insight.l.u1cf5.㷉(e);
        }
        // Store is set even after a failed open, so later calls reach the DataStore with whatever
        // database holds.
        store = new DataStore();
    }

    public synchronized void save(CacheRecord record) {
        ensureStore();
        if (store != null) {
            store.save(database, record);
        }
    }

    public synchronized boolean contains(String key) {
        ensureStore();
        if (store != null) {
            return store.contains(database, key);
        }
        return false;
    }
}

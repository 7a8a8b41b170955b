package unnamed;

import androidx.annotation.NonNull;

/**
 * Callback that receives the result of an operation.
 */
public interface ResultCallback2 {
    /**
     * Called with the result of the operation.
     *
     * @param hummerResult Holds the result of the operation.
     */
    void onResult(@NonNull CallbackResult hummerResult);
}

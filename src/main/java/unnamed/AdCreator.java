/*
 * Factory contract that builds a CreatedObject from a context and creation parameters.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdCreator {
    @NonNull
    CreatedObject create(@NonNull Context context, @NonNull CreationParams param);
}

/*
 * Callback for XiaomanLoader.getEntrance: onSuccess receives a non-null entrance and onError
 * receives a Volley error.
 */
package com.obraren.content.scene.xiaoman;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;

public interface XiaomanEntranceListener {

    void onSuccess(@NonNull XiaomanEntrance entrance);

    void onError(VolleyError volleyError);
}

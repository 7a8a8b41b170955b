package com.quavafen.stepaward.host;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side: MMKV loads its native library on initialize, which the JVM has not.
 * This answers initialize with the root directory MMKV would use, without loading it.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    @Implementation
    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }
}

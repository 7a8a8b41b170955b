/*
 * Groups four wheel key strings under a nested interface, each decoded by StringCipher when the
 * interface is initialised.
 */
package com.quavafen.stepaward.module.wheel;

import com.zensaza.app.StringCipher;

public interface WheelConstants {
    interface WheelKeys {
        String KEY_1 = StringCipher.decode("");

        String KEY_2 = StringCipher.decode("");

        String KEY_3 = StringCipher.decode("");

        String KEY_4 = StringCipher.decode("");
    }
}

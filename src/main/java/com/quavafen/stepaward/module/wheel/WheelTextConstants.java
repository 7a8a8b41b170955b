/*
 * Groups eight wheel text labels under a nested interface. Each is decoded by StringCipher once,
 * when the interface is first initialised, and callers share the decoded values.
 */
package com.quavafen.stepaward.module.wheel;

import com.zensaza.app.StringCipher;

public interface WheelTextConstants {
    interface WheelLabels {
        String LABEL_1 = StringCipher.decode("");

        String LABEL_2 = StringCipher.decode("");

        String LABEL_3 = StringCipher.decode("");

        String LABEL_4 = StringCipher.decode("");

        String LABEL_5 = StringCipher.decode("");

        String LABEL_6 = StringCipher.decode("");

        String LABEL_7 = StringCipher.decode("");

        String LABEL_8 = StringCipher.decode("");
    }
}

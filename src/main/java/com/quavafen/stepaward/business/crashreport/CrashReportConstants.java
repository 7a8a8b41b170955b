/*
 * Holds the crash-report notification id, which CrashReportDialog cancels on opening, and a key
 * decoded from a ciphered literal when the class loads.
 */
package com.quavafen.stepaward.business.crashreport;

import com.zensaza.app.StringCipher;

public class CrashReportConstants {

    public static final int NOTIFICATION_ID = 1008;
    public static final String NAME_KEY = StringCipher.decode("VV9QWF5Z");
}

/*
 * Groups fixed values for the ad code into nested constant interfaces: plain integer codes for
 * message types, logging levels, statuses and numeric keys, plus string constants. The string
 * constants are produced by StringCipher.decode when each nested interface is first initialized,
 * so they are not compile-time constants and cannot be used as switch case labels.
 */
package unnamed;

import com.zensaza.app.StringCipher;

public class AdConstants {

    /**
     * Message type codes; any code that switches or compares on these must match the integer
     * values, not the names.
     */
    public interface MessageTypes {
        int MSG_0 = 0;
        int MSG_1 = 1;
        int MSG_2 = 2;
        /**
         * MSG_3_A and MSG_3_B share the value 3, so a comparison against either matches the same
         * message and the two cannot both be case labels in one switch.
         */
        int MSG_3_A = 3;
        int MSG_3_B = 3;
        int MSG_4 = 4;
        int MSG_5 = 5;
        int MSG_6 = 6;
        int MSG_7 = 7;
        int MSG_8 = 8;
        int MSG_9 = 9;
        int MSG_19 = 19;
        int MSG_20 = 20;
        int MSG_21 = 21;
        int MSG_22 = 22;
        int MSG_23 = 23;
        int MSG_31 = 31;
        int MSG_49 = 49;
        int MSG_57 = 57;
        int MSG_65 = 65;
        int MSG_66 = 66;
        int MSG_67 = 67;
        int MSG_68 = 68;
        int MSG_77 = 77;
        int MSG_78 = 78;
        int MSG_82 = 82;
        int MSG_99 = 99;
        int MSG_101 = 101;
        int MSG_102 = 102;
        int MSG_114 = 114;
        int MSG_131 = 131;
        int MSG_132 = 132;
        int MSG_133 = 133;
        int MSG_135 = 135;
        int MSG_165 = 165;
        int MSG_176 = 176;
        int MSG_177 = 177;
    }

    public interface URLConstants {
        /**
         * Filled in at class initialization by StringCipher.decode rather than inlined by the
         * compiler.
         */
        String URL_1 = StringCipher.decode("");
    }

    public interface TagConstants {
        String TAG_1 = StringCipher.decode("");
    }

    public interface DefaultNumbers {
        int NUMBER_1 = 1;
    }

    public interface LoggingLevels {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_4 = 4;
    }

    public interface PreferenceKeys {
        String KEY_1 = StringCipher.decode("");
        String KEY_2 = StringCipher.decode("");
        String KEY_3 = StringCipher.decode("");
        String KEY_4 = StringCipher.decode("");
    }

    public interface StatusNumbers {
        int STATUS_0 = 0;
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
    }

    public interface MessageStrings {
        String KEY_1 = StringCipher.decode("");
        String KEY_2 = StringCipher.decode("");
        String KEY_3 = StringCipher.decode("");
        String KEY_4 = StringCipher.decode("");
        String KEY_5 = StringCipher.decode("");
        String KEY_6 = StringCipher.decode("");
        String KEY_7 = StringCipher.decode("");
        String KEY_8 = StringCipher.decode("");
    }

    /**
     * These values 6, 7 and 8 coincide with MSG_6, MSG_7 and MSG_8, so an int alone does not tell
     * which group it came from.
     */
    public interface NumberKeys2 {
        int NUMKEY_1 = 6;
        int NUMKEY_2 = 7;
        int NUMKEY_3 = 8;
    }
}

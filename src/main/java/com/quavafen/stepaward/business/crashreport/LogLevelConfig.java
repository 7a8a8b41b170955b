/*
 * Converts a decoded property string into a numeric log threshold once, at construction.
 * isLevelEnabled passes levels at or above that threshold. Because of the fixed flags, isSilent
 * always returns false and isActive always returns true.
 */
package com.quavafen.stepaward.business.crashreport;

import com.zensaza.app.StringCipher;

class LogLevelConfig {

    private final int maxLevel = 100;
    /**
     * If no branch below matches, the level stays at 100, so only levels of 100 or more are
     * enabled.
     */
    private int level = maxLevel;
    private final boolean debugEnabled = false;
    private final boolean enabled = true;

    LogLevelConfig() {
        parseLevel();
    }

    private synchronized void parseLevel() {
        String property = StringCipher.decode("");
        if (property != null) {
            if (property.equals(StringCipher.decode(""))) {
                level = 7;
            } else if (property.equals(StringCipher.decode(""))) {
                level = 6;
            } else if (property.equals(StringCipher.decode(""))) {
                level = 5;
            } else if (property.equals(StringCipher.decode(""))) {
                level = 4;
            } else if (property.equals(StringCipher.decode(""))) {
                level = 3;
            } else if (property.equals(StringCipher.decode(""))) {
                level = 2;
            }
        }
    }

    final boolean isLevelEnabled(int logLevel) {
        // For example, with level 5, a call with 4 returns false and a call with 5 returns true.
        return logLevel >= level;
    }

    final boolean isSilent() {
        return !debugEnabled && !enabled;
    }

    final boolean isActive() {
        return enabled;
    }

}

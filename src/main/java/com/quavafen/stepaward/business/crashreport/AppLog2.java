package com.quavafen.stepaward.business.crashreport;

import android.util.Log;

import com.zensaza.app.StringCipher;

/**
 * A Class to simplify usage of <code>android.util.Log</code>. This class has a static filter
 * mechanism which prevents unwanted Logging output from being written to the device.
 */
public final class AppLog2 {

    public static final String TAG_PREFIX = StringCipher.decode("");

    /**
     * Log Level for assert messages.
     *
     * @see Log#ASSERT
     */
    public static final int LEVEL_ASSERT = Log.ASSERT;

    /**
     * Log Level for error messages.
     *
     * @see Log#ERROR
     */
    public static final int LEVEL_ERROR = Log.ERROR;

    /**
     * Log Level for info messages.
     *
     * @see Log#INFO
     */
    public static final int LEVEL_INFO = Log.INFO;

    /**
     * Log Level for debug messages.
     *
     * @see Log#DEBUG
     */
    public static final int LEVEL_DEBUG = Log.DEBUG;

    /**
     * Log Level for verbose messages.
     *
     * @see Log#VERBOSE
     */
    public static final int LEVEL_VERBOSE = Log.VERBOSE;

    /**
     * Log Level for warning messages.
     *
     * @see Log#WARN
     */
    public static final int LEVEL_WARN = Log.WARN;

    private static LogLevelConfig levelConfig = new LogLevelConfig();

    /**
     * Returns <code>true</code> if this class is active
     *
     * @return boolean
     */
    public static final boolean isEnabled() {
        return levelConfig.isActive();
    }

    /**
     * Returns the silent state of the level filter.
     *
     * @return boolean
     */
    public static final boolean isDebugEnabled() {
        return levelConfig.isSilent();
    }

    /**
     * Returns <code>true</code> if the given Log Level is loggable
     *
     * @param tag   Used to identify the source of a log message. It usually identifies the class or
     *              activity where the log call occurs.
     * @param level The hierarchy of the logger to check
     * @return boolean
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    /**
     * Decorates the Log Tag with information about the source.
     *
     * @param tag    Used to identify the source of a log message. It usually identifies the class or
     *               activity where the log call occurs.
     * @param source The Object or class where the logging activity occours
     * @return String tag with information about the source
     */
    private static final String buildTag(String tag, Object source) {
        String debugTag = StringCipher.decode("");
        try {
            if (source != null) {
                String cls = source.getClass().getName();
                debugTag += cls + StringCipher.decode("");
                String methodName = new Exception().getStackTrace()[2].getMethodName();
                debugTag += methodName + StringCipher.decode("");
            }
            debugTag += tag;
        } catch (Exception e) {
            // if failed, then return default constructed debugTag
        }
        return debugTag;
    }

    /**
     * Returns a String with a stack trace of the given Exception.
     *
     * @param e Object whose stack trace should be output
     * @return Writer String with the stack trace
     */
    public static final String stackTraceOf(Throwable e) {
        return Log.getStackTraceString(e);
    }

    /**
     * Writes text string to logger.
     *
     * @param logLevel Log Level of the line to write
     * @param tag      Used to identify the source of a log message. It usually identifies the class or
     *                 activity where the log call occurs.
     * @param text     The message to write
     * @return int number of written bytes, or -1 if the level is filtered
     */
    public static final int printLine(int logLevel, String tag, String text) {
        if (levelConfig.isLevelEnabled(logLevel)) {
            return Log.println(logLevel, buildTag(tag, null), text);
        } else {
            return -1;
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag    Used to identify the source of a log message. It usually identifies the class or
     *               activity where the log call occurs.
     * @param msg    The message to write
     * @param source The Object or class where the logging activity occurs
     */
    public static final void logInfo(String tag, String msg, Object source) {
        if (levelConfig.isLevelEnabled(LEVEL_INFO)) {
            Log.i(buildTag(tag, source), msg);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag    Used to identify the source of a log message. It usually identifies the class or
     *               activity where the log call occurs.
     * @param msg    The message to write
     * @param source The Object or class where the logging activity occurs
     */
    public static final void logDebug(String tag, String msg, Object source) {
        if (levelConfig.isLevelEnabled(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, source), msg);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag    Used to identify the source of a log message. It usually identifies the class or
     *               activity where the log call occurs.
     * @param msg    The message to write
     * @param source The Object or class where the logging activity occurs
     */
    public static final void logVerbose(String tag, String msg, Object source) {
        if (levelConfig.isLevelEnabled(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, source), msg);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag    Used to identify the source of a log message. It usually identifies the class or
     *               activity where the log call occurs.
     * @param msg    The message to write
     * @param source The Object or class where the logging activity occurs
     */
    public static final void logWarn(String tag, String msg, Object source) {
        if (levelConfig.isLevelEnabled(LEVEL_WARN)) {
            Log.w(buildTag(tag, source), msg);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag    Used to identify the source of a log message. It usually identifies the class or
     *               activity where the log call occurs.
     * @param msg    The message to write
     * @param source The Object or class where the logging activity occurs
     */
    public static final void logError(String tag, String msg, Object source) {
        if (levelConfig.isLevelEnabled(LEVEL_ERROR)) {
            Log.e(buildTag(tag, source), msg);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param text The message to write
     */
    public static final void logInfo(String tag, String text) {
        if (levelConfig.isLevelEnabled(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), text);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param text The message to write
     */
    public static final void logDebug(String tag, String text) {
        if (levelConfig.isLevelEnabled(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), text);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param text The message to write
     */
    public static final void logVerbose(String tag, String text) {
        if (levelConfig.isLevelEnabled(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), text);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param text The message to write
     */
    public static final void logWarn(String tag, String text) {
        if (levelConfig.isLevelEnabled(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), text);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param text The message to write
     */
    public static final void logError(String tag, String text) {
        if (levelConfig.isLevelEnabled(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), text);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag   Used to identify the source of a log message. It usually identifies the class or
     *              activity where the log call occurs.
     * @param text  The message to write
     * @param error An exception to log
     */
    public static final void logInfo(String tag, String text, Throwable error) {
        if (levelConfig.isLevelEnabled(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), text, error);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag   Used to identify the source of a log message. It usually identifies the class or
     *              activity where the log call occurs.
     * @param text  The message to write
     * @param error An exception to log
     */
    public static final void logDebug(String tag, String text, Throwable error) {
        if (levelConfig.isLevelEnabled(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), text, error);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag   Used to identify the source of a log message. It usually identifies the class or
     *              activity where the log call occurs.
     * @param text  The message to write
     * @param error An exception to log
     */
    public static final void logVerbose(String tag, String text, Throwable error) {
        if (levelConfig.isLevelEnabled(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), text, error);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag   Used to identify the source of a log message. It usually identifies the class or
     *              activity where the log call occurs.
     * @param text  The message to write
     * @param error An exception to log
     */
    public static final void logWarn(String tag, String text, Throwable error) {
        if (levelConfig.isLevelEnabled(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), text, error);
        }
    }

    /**
     * Writes the text to logger with the desire Log Level.
     *
     * @param tag   Used to identify the source of a log message. It usually identifies the class or
     *              activity where the log call occurs.
     * @param text  The message to write
     * @param error An exception to log
     */
    public static final void logError(String tag, String text, Throwable error) {
        if (levelConfig.isLevelEnabled(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), text, error);
        }
    }
}

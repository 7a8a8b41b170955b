/*
 * Holds one random UUID string, created when the class loads and returned unchanged by every
 * current() call.
 */
package unnamed;

import java.util.UUID;

/**
 * 本次启动的会话标识，进程内不变
 */
public class SessionInfo {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String current() {
        return SESSION_ID;
    }
}

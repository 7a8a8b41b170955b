// Stand-in for the keep-alive library's notification settings (com.noah.keeplivedemo); the tool library only carries it in its config.
package com.noah.keeplivedemo;

public class NotificationConfig {
}

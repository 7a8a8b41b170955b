// Stand-in for JPush's NotificationMessage: a notification that arrived or was opened.
package cn.jpush.android.api;

public class NotificationMessage {

    public String msgId;
    public int notificationId;
    public int notificationBuilderId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}

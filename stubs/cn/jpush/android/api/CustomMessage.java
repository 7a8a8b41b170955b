// Stand-in for JPush's CustomMessage: a pass-through message with title, text and extras.
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    public String extra;
}

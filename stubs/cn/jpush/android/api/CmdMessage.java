// Stand-in for JPush's CmdMessage: a command result delivered to the receiver.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {

    public int cmd;
    public int errorCode;
    public String msg;
    public Bundle extra;
}

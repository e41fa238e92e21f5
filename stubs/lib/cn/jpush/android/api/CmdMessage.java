// Stand-in for the JPush client SDK: only the members this app calls.
package cn.jpush.android.api;

/** The outcome of a command the push service ran. */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}

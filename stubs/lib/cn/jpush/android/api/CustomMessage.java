// Stand-in for the JPush client SDK: only the members this app calls.
package cn.jpush.android.api;

/** A custom (in-app) message pushed to the device. */
public class CustomMessage {
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title='" + title + "', message='" + message + "', extra='" + extra + "'}";
    }
}

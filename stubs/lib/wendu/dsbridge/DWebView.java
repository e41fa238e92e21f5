// Stand-in for the DSBridge library: only the members this app calls.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page calls the app's objects through one script interface:
 * {@code dsbridge.call("[namespace.]method", arg)} runs that object's @JavascriptInterface method
 * with the argument text; callHandler runs a function of the page.
 */
public class DWebView extends WebView {

    public static final String BRIDGE_NAME = "dsbridge";

    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (objects.isEmpty()) {
            addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        }
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the page's global function {@code method} with the arguments. */
    public void callHandler(String method, Object[] args) {
        JSONArray list = new JSONArray(args == null ? Arrays.asList() : Arrays.asList(args));
        final String script = "window." + method + "&&window." + method + ".apply(null," + list + ")";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    class Bridge {
        @JavascriptInterface
        public String call(String name, String arg) throws Exception {
            int dot = name.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            if (target == null) {
                return null;
            }
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(methodName) && m.isAnnotationPresent(JavascriptInterface.class)) {
                    Object result = m.getParameterTypes().length == 0 ? m.invoke(target) : m.invoke(target, arg);
                    return result == null ? null : String.valueOf(result);
                }
            }
            return null;
        }
    }
}

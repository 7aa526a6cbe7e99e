// Stand-in for the transport runtime's logging helper, writing through android.util.Log.
package g;

import android.util.Log;

public final class c_2 {
    public static void f(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void i(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }

    public static void o(String tag, String message) {
        Log.i(tag, message);
    }
}

// Stand-in for the support library's small utility class g: null checks and logging helpers.
package a.b.k;

import android.util.Log;

public final class g {
    private static final String TAG = "Ads";

    private g() {
    }

    /** Throws NullPointerException with the message when obj is null, else returns obj. */
    public static <T> T n(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /** Same check as n(). */
    public static <T> T o(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /** Warning with a throwable. */
    public static void w3(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    /** Informational message. */
    public static void X3(String message) {
        Log.i(TAG, message);
    }

    /** Error with a throwable. */
    public static void H3(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}

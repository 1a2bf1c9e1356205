// Stand-in for Timber (AAR only): writes straight to android.util.Log, at the verbose and debug levels that the app calls.
package timber.log;

import android.util.Log;

public final class Timber {

    /**
     * Always logs, with this one tag; Timber writes only through planted trees.
     */
    private static final String TAG = "Timber";

    private Timber() {
    }

    public static void v(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void v(Throwable t, String message, Object... args) {
        Log.v(TAG, format(message, args), t);
    }

    public static void v(Throwable t) {
        Log.v(TAG, "", t);
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args.length > 0 ? String.format(message, args) : message;
    }
}

// Short name for Timber (stand-in under stubs/timber): a is v, b is d.
package f.a;

import timber.log.Timber;

public final class a_2 {

    private a_2() {
    }

    public static void a(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void a(Throwable t, String message, Object... args) {
        Timber.v(t, message, args);
    }

    public static void a(Throwable t) {
        Timber.v(t);
    }

    public static void b(String message, Object... args) {
        Timber.d(message, args);
    }
}

// Short name for dagger.internal.Preconditions (served jar): a(...) is checkNotNull(...).
package a.b;

import dagger.internal.Preconditions;

public final class g {

    private g() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}

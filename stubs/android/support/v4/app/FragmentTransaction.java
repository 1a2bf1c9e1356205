// Stand-in for the support library's FragmentTransaction (AAR only): wraps the framework's android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
        // As in the support library, a removed fragment pauses before an added one resumes; the
        // framework reorders for apps that target SDK 26 and later.
        transaction.setReorderingAllowed(false);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}

// Stand-in for the support library's LinearLayoutManager (AAR only): the vertical layout that the RecyclerView stand-in always uses.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Ignores its context and has no orientation or reverse-layout options, which the library's
     * manager offers.
     */
    public LinearLayoutManager(Context context) {
    }
}

// Stand-in for the support library's GridLayout (AAR only): the framework's android.widget.GridLayout.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {

    public GridLayout(Context context, AttributeSet attrs) {
        // Reads the framework's android: grid attributes, not the app: ones the library's
        // GridLayout reads.
        super(context, attrs);
    }
}

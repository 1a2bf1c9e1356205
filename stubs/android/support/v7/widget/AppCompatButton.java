// Stand-in for the support library's AppCompatButton (AAR only): the framework's android.widget.Button.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppCompatButton extends Button {

    public AppCompatButton(Context context, AttributeSet attrs) {
        // A plain Button, without the tinting and AppCompat text styling the library's button
        // applies.
        super(context, attrs);
    }
}

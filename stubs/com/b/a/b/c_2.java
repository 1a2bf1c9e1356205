// Short name for RxBinding's RxTextView (stand-in under stubs/com/jakewharton): a(view) is textChanges(view), as an io.c.f_2.
package com.b.a.b;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.c.f_2;

public final class c_2 {

    private c_2() {
    }

    public static f_2<CharSequence> a(TextView view) {
        return new f_2<>(RxTextView.textChanges(view));
    }
}

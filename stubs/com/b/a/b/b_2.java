// Short name for RxBinding's RxCompoundButton (stand-in under stubs/com/jakewharton): a(view) is checkedChanges(view), as an io.c.f_2.
package com.b.a.b;

import android.widget.CompoundButton;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.c.f_2;

public final class b_2 {

    private b_2() {
    }

    public static f_2<Boolean> a(CompoundButton view) {
        return new f_2<>(RxCompoundButton.checkedChanges(view));
    }
}

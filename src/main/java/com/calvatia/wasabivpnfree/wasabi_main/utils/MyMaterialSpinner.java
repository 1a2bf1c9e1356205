/*
 * Three constructors pass straight to the library's MaterialSpinner. Any setBackgroundColor call
 * runs the base behaviour, then sets the same selector drawable on both the spinner and its popup
 * window, so the color argument is overwritten.
 */
package com.calvatia.wasabivpnfree.wasabi_main.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.calvatia.wasabivpnfree.R;

public class MyMaterialSpinner extends com.jaredrummler.materialspinner.MaterialSpinner {
    public MyMaterialSpinner(Context context) {
        super(context);
    }

    public MyMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMaterialSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        setBackgroundResource(R.drawable.wasabi_auth_pwd_input_selector);
        getPopupWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.wasabi_auth_pwd_input_selector));
    }
}

package com.calvatia.wasabivpnfree.wasabi_main.utils;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.calvatia.wasabivpnfree.R;

public class SnackbarHelper {

    private Snackbar snackbar;

    public void showMessage(View parent, String message) {
        // Only the last snackbar created here is compared; while c() holds, a message equal to its
        // text is dropped.
        if (snackbar != null && snackbar.c()) {
            CharSequence existingMessage = ((TextView) snackbar.a().findViewById(R.id.snackbar_text)).getText();

            if (existingMessage.equals(message)) {
                return; // ignore duplicate messages
            }
        }

        // Each accepted message replaces the kept reference, so later duplicate checks use this
        // one.
        snackbar = Snackbar.a(parent, message, Snackbar.LENGTH_LONG);
        snackbar.a(new Snackbar.a_2() {
            @Override
            public void a(Snackbar transientBottomBar, int event) {
            }

            @Override
            public void a(Snackbar transientBottomBar) {
            }

        });
        snackbar.b();
    }

}

package com.calvatia.wasabivpnfree.wasabi_main.utils;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.calvatia.wasabivpnfree.R;

public class SnackbarHelper {

    private Snackbar snackbar;

    public void showMessage(View parent, String message) {
        // Only the last snackbar created here is compared; while isShown(), a message equal to its
        // text is dropped.
        if (snackbar != null && snackbar.isShown()) {
            CharSequence existingMessage = ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).getText();

            if (existingMessage.equals(message)) {
                return; // ignore duplicate messages
            }
        }

        // Each accepted message replaces the kept reference, so later duplicate checks use this
        // one.
        snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
            }

            @Override
            public void onShown(Snackbar transientBottomBar) {
            }

        });
        snackbar.show();
    }

}

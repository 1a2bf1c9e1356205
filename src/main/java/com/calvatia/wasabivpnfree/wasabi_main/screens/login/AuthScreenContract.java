/*
 * Pairs a view that shows messages, blocks its submit button and receives an auth result string
 * with a presenter that attaches to such a view through Listener and runs reset, login and
 * register requests.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import com.calvatia.wasabivpnfree.wasabi_main.callback.Listener;

public interface AuthScreenContract {

        interface AuthView {

            void showError(String message);
            void setButtonBusy(boolean busy);

            void showInfo(String message);

            void handleAuthResult(String result);
        }

        interface AuthPresenter extends Listener<AuthView> {
            void resetPassword(String email);
            void login(String email, String password);
            void register(String email, String password);
        }
}

/*
 * Wraps an AppComponent provider in the dependency-injection Factory contract so the graph can
 * create login presenters on demand. create() is the static entry point, and the constructor's
 * assert rejects a null provider when assertions are enabled.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

/**
 * Each get() builds a new LoginPresenter from the AppComponent the provider returns at that
 * moment.
 */
public final class LoginPresenterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AppComponent> appComponentProvider;

  public LoginPresenterFactory(javax.inject.Provider<AppComponent> appComponentProvider) {
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static dagger.internal.Factory<LoginPresenter> create(
      javax.inject.Provider<AppComponent> appComponentProvider) {
    return new LoginPresenterFactory(appComponentProvider);
  }

  public LoginPresenter get() {
    return new LoginPresenter(appComponentProvider.get());
  }
}

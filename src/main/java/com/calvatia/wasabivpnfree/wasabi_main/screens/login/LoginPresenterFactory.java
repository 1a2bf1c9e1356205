package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

/**
 * Each get() builds a new LoginPresenter from the AppComponent the provider returns at that
 * moment. b() delegates to get().
 */
public final class LoginPresenterFactory implements a.b.c_2 {
  private final javax.a.a_2<AppComponent> appComponentProvider;

  public LoginPresenterFactory(javax.a.a_2<AppComponent> appComponentProvider) {
    // Checked only when Java assertions are enabled.
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static a.b.c_2<LoginPresenter> create(
      javax.a.a_2<AppComponent> appComponentProvider) {
    return new LoginPresenterFactory(appComponentProvider);
  }

  public LoginPresenter get() {
    return new LoginPresenter(appComponentProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }
}

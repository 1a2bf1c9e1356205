/*
 * Wraps AuthScreenModule.provideAuthHelper as a Dagger factory: get resolves the activity from its
 * provider, calls the module method and requires a non-null result. The class implements the raw
 * Factory type, so get returns Object, while create is typed as Factory<BusHolder.Bus>.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.calvatia.wasabivpnfree.wasabi_main.utils.BusHolder;

public final class AuthScreenModule_ProvideAuthHelperFactory implements Factory {
  private final Provider<AuthScreenActivity> activityProvider;

  public AuthScreenModule_ProvideAuthHelperFactory(Provider<AuthScreenActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public BusHolder.Bus provideAuthHelper() {
    // checkNotNull throws NullPointerException with this message on null; the module shown here
    // always constructs a new Bus.
    return Preconditions.checkNotNull(
        AuthScreenModule.provideAuthHelper(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideAuthHelper();
  }

  public static Factory<BusHolder.Bus> create(Provider<AuthScreenActivity> activityProvider) {
    return new AuthScreenModule_ProvideAuthHelperFactory(activityProvider);
  }
}

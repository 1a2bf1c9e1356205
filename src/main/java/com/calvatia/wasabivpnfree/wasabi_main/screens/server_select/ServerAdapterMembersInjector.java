/*
 * Fills a ServerAdapter's package-visible app field from an AppComponent provider, asking the
 * provider once per injectMembers call. A null adapter is rejected with a NullPointerException
 * before the provider is touched, and create() is the static way to build the injector.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

public final class ServerAdapterMembersInjector implements dagger.MembersInjector<ServerAdapter> {
  private final javax.inject.Provider<AppComponent> appComponentProvider;

  public ServerAdapterMembersInjector(javax.inject.Provider<AppComponent> appComponentProvider) {
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static dagger.MembersInjector<ServerAdapter> create(
      javax.inject.Provider<AppComponent> appComponentProvider) {
    return new ServerAdapterMembersInjector(appComponentProvider);
  }

  @Override
  public void injectMembers(ServerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appComponentProvider.get();
  }
}

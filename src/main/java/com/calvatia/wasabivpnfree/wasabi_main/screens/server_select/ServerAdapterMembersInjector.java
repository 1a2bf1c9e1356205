package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

/**
 * Sets app, which bindServer and onServerClick read. It must run before the adapter binds rows.
 */
public final class ServerAdapterMembersInjector implements a.a_2<ServerAdapter> {
  private final javax.a.a_2<AppComponent> appComponentProvider;

  public ServerAdapterMembersInjector(javax.a.a_2<AppComponent> appComponentProvider) {
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static a.a_2<ServerAdapter> create(
      javax.a.a_2<AppComponent> appComponentProvider) {
    return new ServerAdapterMembersInjector(appComponentProvider);
  }

  @Override
  public void a(ServerAdapter instance) {
    // A null instance throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appComponentProvider.b();
  }
}

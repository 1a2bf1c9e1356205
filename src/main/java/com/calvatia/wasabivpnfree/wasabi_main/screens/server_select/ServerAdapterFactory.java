package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import a.b.f_2;

/**
 * Each get() constructs a new ServerAdapter and passes it, with membersInjector, to f_2.a. b()
 * delegates to get().
 */
public final class ServerAdapterFactory implements a.b.c_2 {
  private final a.a_2<ServerAdapter> membersInjector;

  public ServerAdapterFactory(a.a_2<ServerAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ServerAdapter get() {
    return f_2.a(
        membersInjector, new ServerAdapter());
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.b.c_2<ServerAdapter> create(
      a.a_2<ServerAdapter> membersInjector) {
    return new ServerAdapterFactory(membersInjector);
  }
}

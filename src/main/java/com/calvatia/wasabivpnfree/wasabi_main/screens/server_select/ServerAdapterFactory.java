/*
 * Lets the injection graph produce ServerAdapter instances, which take no constructor arguments
 * and receive their app component through field injection afterwards. create() builds the factory
 * from a members injector, and a null injector trips the constructor's assert when assertions run.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import dagger.internal.MembersInjectors;

/**
 * Each get() constructs a new ServerAdapter and passes it, with membersInjector, to
 * MembersInjectors.injectMembers.
 */
public final class ServerAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ServerAdapter> membersInjector;

  public ServerAdapterFactory(dagger.MembersInjector<ServerAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ServerAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ServerAdapter());
  }

  public static dagger.internal.Factory<ServerAdapter> create(
      dagger.MembersInjector<ServerAdapter> membersInjector) {
    return new ServerAdapterFactory(membersInjector);
  }
}

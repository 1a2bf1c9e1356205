package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import a.a.g;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

/**
 * Fills the injected fields of WasabiServerSelect: both fragment injectors, then app and adapter.
 */
public final class WasabiServerSelect_MembersInjector
    implements a.a_2<WasabiServerSelect> {
  private final javax.a.a_2<g<Fragment>>
      supportFragmentInjector;
  private final javax.a.a_2<g<android.app.Fragment>>
      frameworkFragmentInjector;
  private final javax.a.a_2<AppComponent> appComponentProvider;
  private final javax.a.a_2<ServerAdapter> adapterProvider;

  public WasabiServerSelect_MembersInjector(
      javax.a.a_2<g<Fragment>> supportFragmentInjector,
      javax.a.a_2<g<android.app.Fragment>>
          frameworkFragmentInjector,
      javax.a.a_2<AppComponent> appComponentProvider,
      javax.a.a_2<ServerAdapter> adapterProvider) {
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static a.a_2<WasabiServerSelect> create(
      javax.a.a_2<g<Fragment>> supportFragmentInjector,
      javax.a.a_2<g<android.app.Fragment>>
          frameworkFragmentInjector,
      javax.a.a_2<AppComponent> appComponentProvider,
      javax.a.a_2<ServerAdapter> adapterProvider) {
    return new WasabiServerSelect_MembersInjector(
        supportFragmentInjector,
        frameworkFragmentInjector,
        appComponentProvider,
        adapterProvider);
  }

  @Override
  public void a(WasabiServerSelect instance) {
    // A null instance throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    a.a.a.c_2.a(instance, supportFragmentInjector);
    a.a.a.c_2.b(instance, frameworkFragmentInjector);
    // onCreate and populateServerList read app and adapter, so these must be set before onCreate
    // reaches them. Each value is taken from its provider at this call.
    instance.app = appComponentProvider.b();
    instance.adapter = adapterProvider.b();
  }


}

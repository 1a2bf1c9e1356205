/*
 * Injects the server-select activity. It first sets the two fragment injectors its base activity
 * needs, through that base class's injector helpers, and then sets its own app and adapter fields.
 * Each provider is asked once per injectMembers call, so every injected activity gets whatever
 * AppComponent and ServerAdapter the providers return at that moment. create() and the constructor
 * take the four providers in the same order, and each is asserted non-null when assertions are
 * enabled.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class WasabiServerSelect_MembersInjector
    implements dagger.MembersInjector<WasabiServerSelect> {
  /**
   * Providers for the support-library and framework fragment injectors; they are only passed on to
   * the base activity's helpers.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjector;
  private final javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjector;
  private final javax.inject.Provider<AppComponent> appComponentProvider;
  private final javax.inject.Provider<ServerAdapter> adapterProvider;

  public WasabiServerSelect_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjector,
      javax.inject.Provider<AppComponent> appComponentProvider,
      javax.inject.Provider<ServerAdapter> adapterProvider) {
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<WasabiServerSelect> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjector,
      javax.inject.Provider<AppComponent> appComponentProvider,
      javax.inject.Provider<ServerAdapter> adapterProvider) {
    return new WasabiServerSelect_MembersInjector(
        supportFragmentInjector,
        frameworkFragmentInjector,
        appComponentProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(WasabiServerSelect instance) {
    // A null activity throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
    // app is assigned before adapter, but neither value is read here.
    instance.app = appComponentProvider.get();
    instance.adapter = adapterProvider.get();
  }


}

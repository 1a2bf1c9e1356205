/*
 * Dagger members injector for the connect activity. The constructor or create stores three
 * providers. injectMembers later writes them into one activity instance. The two fragment injector
 * providers go to the DaggerAppCompatActivity base-class injector. appComponent is assigned as a
 * plain field, which only compiles because the activity's field is visible from this package.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.connect;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the connect activity's injected members from the providers given at construction. Each
 * call asks the appComponent provider again.
 */
public final class WasabiConnectActivity_MembersInjector implements MembersInjector<WasabiConnectActivity> {
  /**
   * Provider for the support-library fragment injector; it is passed on as a provider, not
   * resolved here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  /**
   * Provider for the framework fragment injector, handled the same way as the support one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Read once per injectMembers call, so each injected activity gets whatever this provider
   * returns at that moment.
   */
  private final Provider<AppComponent> appComponentProvider;

  public WasabiConnectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<AppComponent> appComponentProvider) {
    // Asserts run only when the VM has assertions enabled; otherwise a null provider is stored as
    // is and only surfaces once injectMembers uses it.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<WasabiConnectActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<AppComponent> appComponentProvider) {
    return new WasabiConnectActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, appComponentProvider);
  }

  @Override
  public void injectMembers(WasabiConnectActivity instance) {
    // Fails on a null target before any provider is touched, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fragment injector providers are handed over before the appComponent is set.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider);
    instance.appComponent = appComponentProvider.get();
  }
}

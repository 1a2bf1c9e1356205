/*
 * Fills the dependency fields of an AuthScreenActivity from five providers stored at construction;
 * create is only a static shortcut to the constructor. injectMembers rejects a null activity
 * before touching anything. It then hands the two fragment-injector providers to the Dagger
 * activity base class's helpers. Last, it pulls the app component, presenter and bus from their
 * providers and writes them straight into the activity's fields, so those fields must be visible
 * to this package.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.utils.BusHolder;

public final class AuthScreenActivity_MembersInjector implements MembersInjector<AuthScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<AppComponent> appComponentProvider;

  private final Provider<AuthScreenContract.AuthPresenter> presenterProvider;

  private final Provider<BusHolder.Bus> busProvider;

  public AuthScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider,
      Provider<BusHolder.Bus> busProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and shows up only when injection uses it.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AuthScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider,
      Provider<BusHolder.Bus> busProvider) {
    return new AuthScreenActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        appComponentProvider,
        presenterProvider,
        busProvider);
  }

  @Override
  public void injectMembers(AuthScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves, not values drawn from them, go to the base-class helpers that set
    // the activity's support and framework fragment injectors.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider);
    // The fragments post FragmentTag to bus.
    instance.appComponent = appComponentProvider.get();
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
  }
}

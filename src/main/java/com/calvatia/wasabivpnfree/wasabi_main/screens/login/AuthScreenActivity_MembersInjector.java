package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.utils.BusHolder;

/**
 * Fills the activity's injected fields from five providers. Each get() runs once per injectMembers
 * call.
 */
public final class AuthScreenActivity_MembersInjector implements MembersInjector<AuthScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> supportFragmentInjectorProvider;

  private final Provider<AppComponent> dataRepositoryProvider;

  private final Provider<AuthScreenContract.AuthPresenter> presenterProvider;

  private final Provider<BusHolder.Bus> authHelperProvider;

  public AuthScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> supportFragmentInjectorProvider,
      Provider<AppComponent> dataRepositoryProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider,
      Provider<BusHolder.Bus> authHelperProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider is accepted here
    // and fails later when get() is called.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;
  }

  public static MembersInjector<AuthScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> supportFragmentInjectorProvider,
      Provider<AppComponent> dataRepositoryProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider,
      Provider<BusHolder.Bus> authHelperProvider) {
    return new AuthScreenActivity_MembersInjector(
        fragmentInjectorProvider,
        supportFragmentInjectorProvider,
        dataRepositoryProvider,
        presenterProvider,
        authHelperProvider);
  }

  @Override
  public void injectMembers(AuthScreenActivity instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, supportFragmentInjectorProvider);
    // Field names differ from the provider names: appComponent gets the AppComponent,
    // loginListener the presenter, and settingsStore the bus. The fragments post FragmentTag to
    // settingsStore.
    instance.appComponent = dataRepositoryProvider.get();
    instance.loginListener = presenterProvider.get();
    instance.settingsStore = authHelperProvider.get();
  }
}

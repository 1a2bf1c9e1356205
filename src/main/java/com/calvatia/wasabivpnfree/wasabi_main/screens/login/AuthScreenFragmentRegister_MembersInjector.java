/*
 * Injects an AuthScreenFragmentRegister. After rejecting a null instance, injectMembers hands the
 * fragment-injector provider to DaggerFragment's helper and then writes the presenter field from
 * its provider. The constructor asserts both providers are non-null, but only when assertions are
 * enabled; create merely forwards to it.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class AuthScreenFragmentRegister_MembersInjector implements MembersInjector<AuthScreenFragmentRegister> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AuthScreenContract.AuthPresenter> presenterProvider;

  public AuthScreenFragmentRegister_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthScreenFragmentRegister> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider) {
    return new AuthScreenFragmentRegister_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthScreenFragmentRegister instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider object itself goes to the helper, which sets the child fragment injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider);
    // A presenter is drawn from the provider on each injection and stored in the package-visible
    // field.
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Injects an AuthScreenFragmentLogin. injectMembers throws on a null instance, gives the
 * fragment-injector provider to DaggerFragment's helper for the fragment's child injector, then
 * assigns the presenter drawn from its provider. create only wraps the constructor, whose asserts
 * check the providers only when assertions are enabled.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class AuthScreenFragmentLogin_MembersInjector implements MembersInjector<AuthScreenFragmentLogin> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AuthScreenContract.AuthPresenter> presenterProvider;

  public AuthScreenFragmentLogin_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthScreenFragmentLogin> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider) {
    return new AuthScreenFragmentLogin_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthScreenFragmentLogin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed through, not resolved, so the helper receives the injector source
    // itself.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider);
    // Drawn on every injection; the presenter field must be package-visible for this direct write.
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Injects an AuthScreenFragmentReset: a null instance is rejected with NullPointerException. The
 * fragment-injector provider then goes to DaggerFragment's helper for the child fragment injector,
 * and the presenter field is filled from its provider. The constructor's asserts take effect only
 * with assertions enabled, and create is a plain static wrapper around it.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class AuthScreenFragmentReset_MembersInjector implements MembersInjector<AuthScreenFragmentReset> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AuthScreenContract.AuthPresenter> presenterProvider;

  public AuthScreenFragmentReset_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthScreenFragmentReset> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AuthScreenContract.AuthPresenter> presenterProvider) {
    return new AuthScreenFragmentReset_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthScreenFragmentReset instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider);
    // get() runs on every injection; the direct write requires the presenter field to be
    // package-visible.
    instance.presenter = presenterProvider.get();
  }
}

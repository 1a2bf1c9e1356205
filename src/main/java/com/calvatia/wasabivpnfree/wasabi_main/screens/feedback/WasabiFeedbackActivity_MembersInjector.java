/*
 * Dagger members injector for the feedback activity, built by create or the constructor from three
 * providers. injectMembers passes the two fragment injector providers to DaggerAppCompatActivity's
 * own injector. It then assigns the appComponent field directly, which works because the activity
 * keeps that field package-private in this package. Injecting the same instance a second time
 * replaces its appComponent with whatever the provider returns next.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.feedback;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the feedback activity's members. The appComponent must be set before onCreate, because
 * setupViews reads it without a null check.
 */
public final class WasabiFeedbackActivity_MembersInjector implements MembersInjector<WasabiFeedbackActivity> {
  /**
   * Handed to the base-class injector as a provider; it is not resolved here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  /**
   * Framework fragment injector provider, passed on the same way as the support one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Asked for a value on every injectMembers call.
   */
  private final Provider<AppComponent> appComponentProvider;

  public WasabiFeedbackActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<AppComponent> appComponentProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails only
    // when used.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static MembersInjector<WasabiFeedbackActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<AppComponent> appComponentProvider) {
    return new WasabiFeedbackActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, appComponentProvider);
  }

  @Override
  public void injectMembers(WasabiFeedbackActivity instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment injector providers are handed over first. Then every call fetches an appComponent
    // from its provider.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider);
    instance.appComponent = appComponentProvider.get();
  }
}

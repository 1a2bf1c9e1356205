/*
 * Injects an existing WasabiActivityAbout from three providers. Two dispatching injectors, one for
 * support fragments and one for framework fragments, go to DaggerAppCompatActivity's own generated
 * helpers, and the AppComponent is assigned directly. The object is immutable after construction,
 * and injectMembers can run on any number of activities.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.about;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the two fragment injectors inherited from DaggerAppCompatActivity, then appComponent.
 */
public final class WasabiActivityAboutMembersInjector implements MembersInjector<WasabiActivityAbout> {
  /**
   * Injector provider for support-library fragments, passed on unchanged to the superclass helper.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  /**
   * The same for framework android.app fragments; the fully qualified name avoids a clash with the
   * imported support Fragment.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
  private final Provider<AppComponent> appComponentProvider;

  public WasabiActivityAboutMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<AppComponent> appComponentProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces later, in
    // injectMembers.
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<WasabiActivityAbout> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<AppComponent> appComponentProvider) {
    return new WasabiActivityAboutMembersInjector(
        supportFragmentInjector, fragmentInjector, appComponentProvider);
  }

  @Override
  public void injectMembers(WasabiActivityAbout instance) {
    // A null activity fails immediately with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited injector fields are set through DaggerAppCompatActivity_MembersInjector
    // instead of being assigned directly like appComponent below.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector);
    // appComponent is package-private in WasabiActivityAbout, which lets this class in the same
    // package assign it directly; the provider's get is called on every injection.
    instance.appComponent = appComponentProvider.get();
  }

}

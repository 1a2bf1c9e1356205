/*
 * Fills an InfoActivity's dependencies from three providers. The two fragment injectors declared
 * by DaggerAppCompatActivity are set through that class's own members injector, and the
 * mainComponent field is assigned directly. Each injectMembers call asks the providers again, so
 * whether instances are shared depends on the providers.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.info;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class InfoActivityMembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private final Provider<AppComponent> mainComponentProvider;

  public InfoActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AppComponent> mainComponentProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider only shows up later, inside injectMembers.
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert mainComponentProvider != null;
    this.mainComponentProvider = mainComponentProvider;
  }

  /**
   * Static factory that builds the injector from the same three providers the constructor takes.
   */
  public static MembersInjector<InfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AppComponent> mainComponentProvider) {
    return new InfoActivityMembersInjector(
        supportFragmentInjector, frameworkFragmentInjector, mainComponentProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before the subclass's own field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
    instance.mainComponent = mainComponentProvider.get();
  }
}

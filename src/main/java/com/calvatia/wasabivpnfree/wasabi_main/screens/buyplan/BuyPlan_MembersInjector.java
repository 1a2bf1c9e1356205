/*
 * Injects BuyPlan's fields from three providers supplied at construction. Each injectMembers call
 * asks the providers again, so appComponent gets whatever appComponentProvider returns at that
 * moment.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills BuyPlan's injected fields: the two fragment injectors through the base activity's
 * injector, then appComponent.
 */
public final class BuyPlan_MembersInjector implements MembersInjector<BuyPlan> {
  /**
   * Providers for the support and framework fragment injectors that the base activity needs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  /**
   * Source of the AppComponent that BuyPlan reads for ads, analytics and the API service.
   */
  private final Provider<AppComponent> appComponentProvider;

  public BuyPlan_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector, Provider<AppComponent> appComponentProvider) {  
      // The asserts reject null providers only when assertions are enabled; otherwise the value is
      // stored as given.
      assert supportFragmentInjector != null;
      this.supportFragmentInjector = supportFragmentInjector;  
      assert frameworkFragmentInjector != null;
      this.frameworkFragmentInjector = frameworkFragmentInjector;  
      assert appComponentProvider != null;
      this.appComponentProvider = appComponentProvider;  
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<BuyPlan> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector, Provider<AppComponent> appComponentProvider) {  
      return new BuyPlan_MembersInjector(supportFragmentInjector, frameworkFragmentInjector, appComponentProvider);
  }

  /**
   * Throws NullPointerException for a null instance. appComponent is set here before BuyPlan reads
   * it after super.onCreate.
   */
  @Override
  public void injectMembers(BuyPlan instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
    // Writes the field directly from this package, so appComponent in BuyPlan must stay
    // non-private.
    instance.appComponent = appComponentProvider.get();
  }
}

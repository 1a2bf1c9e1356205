/*
 * Supplies a LangSelect's component from a provider through setComponent, since the field itself
 * is private.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LangSelectMembersInjector implements MembersInjector<LangSelect> {
  private final Provider<AppComponent> componentProvider;

  public LangSelectMembersInjector(Provider<AppComponent> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<LangSelect> create(Provider<AppComponent> componentProvider) {
    return new LangSelectMembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(LangSelect instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected before the provider is used, and each injection asks the
    // provider again.
    instance.setComponent(componentProvider.get());
  }
}

/*
 * Supplies a SideMenuView by calling implProvider on every get and returning its result without a
 * null check; the SideMenuModule is stored alongside as module.
 */
package app.di.fragment;

import app.charging.ui.SideMenuView;

import javax.inject.Provider;

public final class SideMenuViewFactory implements Provider<SideMenuView> {
  public final SideMenuModule module;

  public final javax.inject.Provider<SideMenuView> implProvider;

  public SideMenuViewFactory(SideMenuModule module, javax.inject.Provider<SideMenuView> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SideMenuView get() {
    // The module binds the implementation as it is.
    return implProvider.get();
  }
}

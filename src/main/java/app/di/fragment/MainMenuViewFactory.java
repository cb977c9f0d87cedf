/*
 * Supplies a MainMenuView taken from implProvider on every get and returns it without a null
 * check; the BindingHolder3 is kept alongside as module.
 */
package app.di.fragment;

import app.charging.ui.MainMenuView;

import javax.inject.Provider;

public final class MainMenuViewFactory implements Provider<MainMenuView> {
  public final BindingHolder3 module;

  public final javax.inject.Provider<MainMenuView> implProvider;

  public MainMenuViewFactory(BindingHolder3 module, javax.inject.Provider<MainMenuView> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MainMenuView get() {
    // The module binds the implementation as it is.
    return implProvider.get();
  }
}

/*
 * Supplies a new ChargeSettingsView on each get call, built from the binding the wrapped provider
 * returns at that moment.
 */
package app.charging.ui;

import app.ui.binding.ToolbarRecyclerBinding2;

import javax.inject.Provider;

public final class PresenterProvider implements Provider {
  public final Provider<ToolbarRecyclerBinding2> provider;

  public PresenterProvider(Provider<ToolbarRecyclerBinding2> toolbarRecyclerBindingProvider) {
    this.provider = toolbarRecyclerBindingProvider;
  }

  @Override
  public Object get() {
    return new ChargeSettingsView(this.provider.get());
  }
}

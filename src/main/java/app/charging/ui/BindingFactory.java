/*
 * Provider that wraps a fresh ToolbarRecyclerBindingBase from its injected provider in a new
 * ChargingSchedulesView on every get() call.
 */
package app.charging.ui;

import app.ui.binding.ToolbarRecyclerBindingBase;

import javax.inject.Provider;

public final class BindingFactory implements Provider {
   public final Provider<ToolbarRecyclerBindingBase> provider;

   public BindingFactory(Provider<ToolbarRecyclerBindingBase> provider) {
      this.provider = provider;
   }

   @Override
   public Object get() {
      return new ChargingSchedulesView(this.provider.get());
   }
}

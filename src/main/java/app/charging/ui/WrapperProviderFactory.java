/*
 * Builds a new ChargePointPreferencesView on each get() call from the binding that bindingProvider
 * returns; nothing is cached between calls.
 */
package app.charging.ui;

import app.ui.binding.ToolbarRecyclerBinding;

public final class WrapperProviderFactory implements w1.a.a {

    public final w1.a.a<ToolbarRecyclerBinding> bindingProvider;

    @Override
    public Object get() {
        ToolbarRecyclerBinding binding = this.bindingProvider.get();
        return new ChargePointPreferencesView(binding);
    }

    public WrapperProviderFactory(w1.a.a<ToolbarRecyclerBinding> bindingProvider) {
        this.bindingProvider = bindingProvider;
    }
}

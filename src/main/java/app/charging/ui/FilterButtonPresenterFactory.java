/*
 * Provider that creates a new FilterButtonPresenter on each get(). It pulls one FabBaseBinding and
 * one EventTracker from its two providers at that moment and passes them in that order.
 */
package app.charging.ui;

import app.charging.events.EventTracker;
import app.ui.binding.FabBaseBinding;

public final class FilterButtonPresenterFactory implements w1.a.a {
    public final w1.a.a<EventTracker> analyticsProvider;
    public final w1.a.a<FabBaseBinding> bindingProvider;

    public FilterButtonPresenterFactory(w1.a.a<FabBaseBinding> bindingProvider, w1.a.a<EventTracker> analyticsProvider) {
        this.bindingProvider = bindingProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        return new FilterButtonPresenter(this.bindingProvider.get(), this.analyticsProvider.get());
    }
}

/*
 * Builds a new SetupVehiclePresenter on every get() call from nine injected providers, reading
 * each one only at that moment. Several field names differ from their types; for example,
 * cacheProvider holds ListProvider and sessionProvider holds EditionLoader, so wire them by type.
 */
package app.vehicle.filter;

import app.account.BooleanAction;
import app.account.EditionLoader;
import app.account.EditionSource;
import app.account.ListProvider;
import app.account.ListStreamProvider;
import app.account.PaymentResultSource;
import app.charging.events.EventTracker;

public final class RootPresenterFactory implements w1.a.a {
    public final w1.a.a<EventTracker> analytics;
    public final w1.a.a<ListProvider> cacheProvider;
    public final w1.a.a<ListStreamProvider> dataProvider;
    public final w1.a.a<PaymentResultSource> paymentResultSourceProvider;
    public final w1.a.a<BooleanAction> permissionProvider;
    public final w1.a.a<EditionSource> storageProvider;
    public final w1.a.a<EditionLoader> sessionProvider;
    public final w1.a.a<io.reactivex.Scheduler> uiProvider;
    public final w1.a.a<io.reactivex.Scheduler> workerProvider;

    /**
     * The parameter order matches the argument order used in get() and differs from the order of
     * the field declarations.
     */
    public RootPresenterFactory(w1.a.a<EventTracker> analytics, w1.a.a<BooleanAction> permissionProvider, w1.a.a<ListProvider> cacheProvider, w1.a.a<ListStreamProvider> dataProvider, w1.a.a<EditionSource> storageProvider, w1.a.a<EditionLoader> sessionProvider, w1.a.a<PaymentResultSource> paymentResultSourceProvider, w1.a.a<io.reactivex.Scheduler> workerProvider, w1.a.a<io.reactivex.Scheduler> uiProvider) {
        this.analytics = analytics;
        this.permissionProvider = permissionProvider;
        this.cacheProvider = cacheProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.paymentResultSourceProvider = paymentResultSourceProvider;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public Object get() {
        // The order is analytics, permission, cache, data, storage, session, payment result, then
        // worker and ui. The two schedulers share a type, so swapping them would still compile and
        // the compiler cannot catch it.
        return new SetupVehiclePresenter(this.analytics.get(), this.permissionProvider.get(), this.cacheProvider.get(), this.dataProvider.get(), this.storageProvider.get(), this.sessionProvider.get(), this.paymentResultSourceProvider.get(), this.workerProvider.get(), this.uiProvider.get());
    }
}

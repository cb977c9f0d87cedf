/*
 * Creates a fresh BarcodePresenter on every get() call, pulling one value from each of the four
 * injected providers at that moment.
 */
package app.vehicle.filter;

import app.account.PermissionChecker;
import app.account.PermissionObtainer;

public final class BarcodePresenterFactory implements w1.a.a {
    public final w1.a.a<PermissionChecker> checkPermissionProvider;
    public final w1.a.a<PermissionObtainer> obtainPermissionProvider;
    public final w1.a.a<io.reactivex.Scheduler> uiProvider;
    public final w1.a.a<io.reactivex.Scheduler> workerProvider;

    public BarcodePresenterFactory(w1.a.a<PermissionChecker> checkPermissionProvider, w1.a.a<PermissionObtainer> obtainPermissionProvider, w1.a.a<io.reactivex.Scheduler> workerProvider, w1.a.a<io.reactivex.Scheduler> uiProvider) {
        this.checkPermissionProvider = checkPermissionProvider;
        this.obtainPermissionProvider = obtainPermissionProvider;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public Object get() {
        // Worker is passed before ui to match the presenter's constructor, even though the fields
        // are declared the other way round. Both are Schedulers, so swapping them would still
        // compile but would run the permission request and the view updates on the wrong
        // schedulers.
        return new BarcodePresenter(this.checkPermissionProvider.get(), this.obtainPermissionProvider.get(), this.workerProvider.get(), this.uiProvider.get());
    }
}

package app.main.ui.common.service;

import android.app.IntentService;

import io.reactivex.disposables.CompositeDisposable;

/**
 * An intent service that disposes its subscriptions when it is destroyed.
 */
public abstract class BaseService extends IntentService {

    /**
     * Owned by the service and disposed once, in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseService(final String name) {
        super(name);
    }

    @Override
    public void onDestroy() {
        // Disposing before the superclass teardown stops subscriptions from running against a
        // service that is being destroyed.
        disposables.clear();
        super.onDestroy();
    }
}

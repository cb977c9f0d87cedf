package app.main.ui.common.service;

import android.app.IntentService;

import v1.c.e0.b;

/**
 * An intent service that disposes its subscriptions when it is destroyed.
 */
public abstract class BaseService extends IntentService {

    /**
     * Owned by the service and disposed once, in onDestroy.
     */
    public final b disposables = new b();

    public BaseService(final String name) {
        super(name);
    }

    @Override
    public void onDestroy() {
        // Disposing before the superclass teardown stops subscriptions from running against a
        // service that is being destroyed.
        disposables.d();
        super.onDestroy();
    }
}

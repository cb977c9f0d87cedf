/*
 * Records events from the primary connection of a SessionRepositoryImpl in the owner's shared
 * fields, then lets handleResults combine them with the reconnect side's state. Every callback
 * holds the owner's lock for its whole body, so the fields and handleResults see one consistent
 * view.
 */
package app.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionListener implements ConnectionCallbacks {
    public final SessionRepositoryImpl owner;

    public ConnectionListener(SessionRepositoryImpl sessionRepositoryImpl, RunnableStub runnableStub) {
        this.owner = sessionRepositoryImpl;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.owner.lock.lock();
        try {
            // The first hint bundle is kept as is; later non-null bundles are merged into it.
            if (this.owner.connectionHint == null) {
                this.owner.connectionHint = bundle;
            } else if (bundle != null) {
                this.owner.connectionHint.putAll(bundle);
            }
            this.owner.connectionResult = ConnectionResult.RESULT_SUCCESS;
            SessionRepositoryImpl.handleResults(this.owner);
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.owner.lock.lock();
        try {
            this.owner.connectionResult = result;
            SessionRepositoryImpl.handleResults(this.owner);
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean flag) {
        this.owner.lock.lock();
        try {
            // Suspension goes to the outer callbacks and clears both stored results, unless the
            // flag is unset and reconnectResult has a resolution. For example, with the flag false
            // and a resolvable reconnect result, the flag is set and secondState is told instead.
            if (this.owner.suspended || this.owner.reconnectResult == null || !this.owner.reconnectResult.hasResolution()) {
                this.owner.suspended = false;
                this.owner.callbacks.onConnectionSuspended(cause, flag);
                this.owner.reconnectResult = null;
                this.owner.connectionResult = null;
                return;
            }
            // With the flag set, the next suspension from either listener goes straight to the
            // outer callbacks.
            this.owner.suspended = true;
            this.owner.secondState.onConnectionSuspended(cause);
        } finally {
            this.owner.lock.unlock();
        }
    }
}

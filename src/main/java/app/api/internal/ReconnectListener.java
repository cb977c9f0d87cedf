/*
 * Counterpart of ConnectionListener for the second connection of a SessionRepositoryImpl: it
 * stores success or failure in reconnectResult under the owner's lock, then calls handleResults.
 * Unlike ConnectionListener, it records no connection hint on success.
 */
package app.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ReconnectListener implements ConnectionCallbacks {
    public final SessionRepositoryImpl owner;

    public ReconnectListener(SessionRepositoryImpl sessionRepositoryImpl, RunnableStub runnableStub) {
        this.owner = sessionRepositoryImpl;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.owner.lock.lock();
        try {
            this.owner.reconnectResult = ConnectionResult.RESULT_SUCCESS;
            SessionRepositoryImpl.handleResults(this.owner);
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.owner.lock.lock();
        try {
            this.owner.reconnectResult = result;
            SessionRepositoryImpl.handleResults(this.owner);
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean flag) {
        this.owner.lock.lock();
        try {
            // A suspension after either listener set the flag goes to the outer callbacks and
            // clears both results. The first one only sets the flag and tells firstState, with no
            // check for a resolution.
            if (this.owner.suspended) {
                this.owner.suspended = false;
                this.owner.callbacks.onConnectionSuspended(cause, flag);
                this.owner.reconnectResult = null;
                this.owner.connectionResult = null;
                return;
            }
            this.owner.suspended = true;
            this.owner.firstState.onConnectionSuspended(cause);
        } finally {
            this.owner.lock.unlock();
        }
    }
}

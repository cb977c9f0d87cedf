package app.api.internal;

import android.os.Bundle;

import app.play.services.base.common.ConnectionOutcome;

/**
 * Receives connect, failure and suspend events for a connection.
 */
public interface ConnectionCallbacks {

    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionOutcome result);

    void onConnectionSuspended(int cause, boolean flag);
}

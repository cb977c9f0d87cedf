/*
 * A StateTask that, when delivered, passes its stored ConnectionOutcome unchanged to the failure
 * handling of the owning attempt's connecting state.
 */
package app.api.internal;

import app.play.services.base.common.ConnectionOutcome;

public final class ResultDeliveryTask extends StateTask {
    public final ConnectionAttempt owner;
    public final ConnectionOutcome connectionResult;

    public ResultDeliveryTask(ConnectionAttempt owner, ClientState state, ConnectionOutcome connectionResult) {
        super(state);
        this.owner = owner;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void deliverResult() {
        this.owner.connectingState.handleFailure(this.connectionResult);
    }
}

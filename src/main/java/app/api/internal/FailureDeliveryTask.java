/*
 * A StateTask whose delivery reports a failure outcome to the given FailureCallback, built fresh
 * on each delivery with code 16 and a null second argument.
 */
package app.api.internal;

import app.play.services.base.common.ConnectionOutcome;
import app.play.services.base.common.client.callbacks.FailureCallback;

public final class FailureDeliveryTask extends StateTask {
    public final FailureCallback callback;

    public FailureDeliveryTask(ClientState state, FailureCallback callback) {
        super(state);
        this.callback = callback;
    }

    @Override
    public final void deliverResult() {
        this.callback.onFailure(new ConnectionOutcome(16, null));
    }

}

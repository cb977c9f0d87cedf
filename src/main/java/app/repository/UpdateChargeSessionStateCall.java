package app.repository;

import app.main.domain.session.state.update.ChargeSessionUpdateResult;
import com.brinobex.data.backend.request.UpdateChargeSessionStateBody;

import java.util.concurrent.Callable;

/**
 * Sends the session's states to the backend when called, so the request is only built on
 * subscribe.
 */
public final class UpdateChargeSessionStateCall<V> implements Callable<v1.c.x<ChargeSessionUpdateResult>> {
    public final PushSubscriptionRepository repository;
    public final String sessionId;
    public final String[] states;

    public UpdateChargeSessionStateCall(PushSubscriptionRepository chargeSessionStore, String[] states, String sessionId) {
        this.repository = chargeSessionStore;
        this.states = states;
        this.sessionId = sessionId;
    }

    @Override
    public v1.c.x<ChargeSessionUpdateResult> call() {
        // Any backend response maps to Updated.
        return this.repository.chargeSessionStateStore.updateChargeSessionState(this.sessionId, new UpdateChargeSessionStateBody(this.states)).t(ChargeSessionStateMapper2.INSTANCE);
    }
}

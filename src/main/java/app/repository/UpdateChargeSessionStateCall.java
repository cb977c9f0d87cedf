/*
 * When call runs, sends a session state update with the stored states for the stored session id
 * and maps the reply through ChargeSessionStateMapper2, so a successful update always yields the
 * empty token state.
 */
package app.repository;

import app.subscription.interest.ChargeTokenState;
import com.brinobex.data.backend.request.UpdateChargeSessionStateBody;

import java.util.concurrent.Callable;

public final class UpdateChargeSessionStateCall<V> implements Callable<io.reactivex.Single<ChargeTokenState>> {
    public final PushSubscriptionRepository repository;
    public final String sessionId;
    public final String[] states;

    /**
     * The constructor takes states before sessionId, the reverse of the order given to
     * updateChargeSessionState.
     */
    public UpdateChargeSessionStateCall(PushSubscriptionRepository chargeSessionStore, String[] states, String sessionId) {
        this.repository = chargeSessionStore;
        this.states = states;
        this.sessionId = sessionId;
    }

    @Override
    public io.reactivex.Single<ChargeTokenState> call() {
        return this.repository.chargeSessionStateStore.updateChargeSessionState(this.sessionId, new UpdateChargeSessionStateBody(this.states)).map(ChargeSessionStateMapper2.INSTANCE);
    }
}

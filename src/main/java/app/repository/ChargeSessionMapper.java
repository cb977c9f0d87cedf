/*
 * Maps a charge-session state response to a valid interest state that carries the response's
 * interests, after recording the response's session id on the owning repository.
 */
package app.repository;

import app.subscription.interest.InterestState;
import com.brinobex.data.backend.response.ChargeSessionStateResponse;
import io.reactivex.functions.Function;

final public class ChargeSessionMapper<T, R> implements Function {
    public final PushSubscriptionRepository owner;

    public ChargeSessionMapper(PushSubscriptionRepository ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public Object apply(Object obj) {
        ChargeSessionStateResponse chargeSessionStateResponse = (ChargeSessionStateResponse) obj;
        x1.m.b.i.d(chargeSessionStateResponse, "it");
        // Saving comes first, so the id is stored before any interest state is emitted.
        PushSubscriptionRepository.saveExistingSession(this.owner, chargeSessionStateResponse.getId());
        return new InterestState.Valid(chargeSessionStateResponse.getInterests());
    }
}

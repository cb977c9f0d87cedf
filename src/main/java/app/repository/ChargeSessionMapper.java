package app.repository;

import app.subscription.interest.InterestState;
import com.brinobex.data.backend.response.ChargeSessionStateResponse;

final public class ChargeSessionMapper<T, R> implements v1.c.h0.k {
    public final OwnerRef owner;

    public ChargeSessionMapper(OwnerRef ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public Object apply(Object obj) {
        ChargeSessionStateResponse chargeSessionStateResponse = (ChargeSessionStateResponse) obj;
        x1.m.b.i.d(chargeSessionStateResponse, "it");
        // The session id is saved before the interests are emitted, so later calls see an existing
        // session.
        ChargeSessionStore.saveExistingSession(this.owner.owner, chargeSessionStateResponse.getId());
        return new InterestState.ValidInterest(chargeSessionStateResponse.getInterests());
    }
}

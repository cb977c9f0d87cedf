package app.chargecard;

import app.charging.session.ChargerState;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells a blocked card of a lease or fleet provider (its backend provider id is in the list) from
 * any other blocked card.
 */
public final class ChargeTokenPresenceMapper<T, R> implements Function {
    public final ChargerState.Present chargeCard;

    public ChargeTokenPresenceMapper(ChargerState.Present present) {
        this.chargeCard = present;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // An empty list always yields CardBlocked.
        return list.contains(this.chargeCard.provider.getBackendProviderId()) ? ChargePointRepository.FetchState.Blocked.FleetBlocked.INSTANCE : ChargePointRepository.FetchState.Blocked.CardBlocked.INSTANCE;
    }
}

package app.chargecard;

import app.charging.session.ChargerState;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells whether the card's backend provider id is in the list of supported ids.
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
        // An empty list always yields NotSupported.
        return list.contains(this.chargeCard.provider.backendProviderId) ? ChargeTokenSupport.Result.Support.Supported.INSTANCE : ChargeTokenSupport.Result.Support.NotSupported.INSTANCE;
    }
}

/*
 * Turns each authorization state notification into at most one PaymentEvent, choosing by the
 * ordinal of the enum constant. Ordinals 1 and 2 give an empty Maybe, and AuthorizeFunction
 * applies this mapper through flatMapMaybe, so those states add nothing to the event stream. The
 * remaining ordinals map to Aborted, Initial, Dormant and Blocked.
 */
package app.firmware.update;

import io.reactivex.Maybe;
import app.ble.uuid.CharacteristicNames;
import app.chargepoint.usecase.PaymentEvent;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

public final class HandShakeEventMapper<T, R> implements Function {
    public static final HandShakeEventMapper INSTANCE = new HandShakeEventMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        x1.m.b.i.d((CharacteristicNames.AuthorizationService.AuthorizationState) obj, "it");
        // The choice depends on ordinal positions, so reordering the AuthorizationState constants
        // changes which event each state produces.
        switch (((CharacteristicNames.AuthorizationService.AuthorizationState) obj).ordinal()) {
            case 0:
                PaymentEvent.Terminal.Finished.Aborted aborted = PaymentEvent.Terminal.Finished.Aborted.INSTANCE;
                return Maybe.just(aborted);
            case 1:
                return MaybeEmpty.INSTANCE;
            case 2:
                return MaybeEmpty.INSTANCE;
            case 3:
                PaymentEvent.Base.Initial initial = PaymentEvent.Base.Initial.INSTANCE;
                return Maybe.just(initial);
            case 4:
                PaymentEvent.Terminal.Dormant dormant = PaymentEvent.Terminal.Dormant.INSTANCE;
                return Maybe.just(dormant);
            case 5:
                PaymentEvent.Terminal.Finished.Blocked blocked = PaymentEvent.Terminal.Finished.Blocked.INSTANCE;
                return Maybe.just(blocked);
            // An ordinal above 5 throws, so a constant appended to the enum needs its own case
            // here.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

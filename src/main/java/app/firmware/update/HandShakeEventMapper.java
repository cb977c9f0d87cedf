package app.firmware.update;

import app.ble.uuid.CharacteristicNames;
import app.chargepoint.usecase.PaymentEvent;

/**
 * Maps authorization states by ordinal to hand shake events; ordinals 1 and 2 emit nothing and
 * keep the stream waiting.
 */
public final class HandShakeEventMapper<T, R> implements v1.c.h0.k {
    public static final HandShakeEventMapper INSTANCE = new HandShakeEventMapper<>();

    @Override // v1.c.h0.k
    public Object apply(Object obj) {
        x1.m.b.i.d((CharacteristicNames.AuthorizationService.AuthorizationState) obj, "it");
        switch (((CharacteristicNames.AuthorizationService.AuthorizationState) obj).ordinal()) {
            case 0:
                PaymentEvent.Terminal.Finished.Aborted aborted = PaymentEvent.Terminal.Finished.Aborted.instance;
                return new v1.c.i0.e.c.q<>(aborted);
            case 1:
                return v1.c.i0.e.c.e.a;
            case 2:
                return v1.c.i0.e.c.e.a;
            case 3:
                PaymentEvent.Base.Initial initial = PaymentEvent.Base.Initial.instance;
                return new v1.c.i0.e.c.q<>(initial);
            case 4:
                PaymentEvent.Terminal.Dormant dormant = PaymentEvent.Terminal.Dormant.instance;
                return new v1.c.i0.e.c.q<>(dormant);
            case 5:
                PaymentEvent.Terminal.Finished.Blocked blocked = PaymentEvent.Terminal.Finished.Blocked.instance;
                return new v1.c.i0.e.c.q<>(blocked);
            default:
                // Any ordinal above 5 is rejected, so new enum values need a case here.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

/*
 * Turns an Optional charging session into a Single. A present ChargingSession yields that
 * session's own charge card source. An empty Optional yields Required.Missing straight away.
 */
package app.charging2;

import app.charging.session.ChargingSession;
import app.optional.Optional;
import app.optional.Required;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingSessionMapper<T, R> implements Function {
    public static final ChargingSessionMapper INSTANCE = new ChargingSessionMapper<>();

    @Override
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;
        Single single;
        if (optional instanceof Optional.Some) {
            single = ((ChargingSession) ((Optional.Some) optional).value).getChargeCardSource();
        } else if (Intrinsics.areEqual(optional, Optional.None.INSTANCE)) {
            single = new SingleJust<>(Required.Missing.INSTANCE);
        } else {
            // Any Optional that is neither Some nor the None singleton throws here, and inside an
            // Rx operator that becomes a stream error.
            throw new NoWhenBranchMatchedException();
        }
        return single;
    }
}

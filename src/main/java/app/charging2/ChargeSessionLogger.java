/*
 * Maps an optional charging session to an observable. A present session becomes its status stream
 * mapped through PresentWrapper, and an absent one becomes a single emission of Optional.None.
 */
package app.charging2;

import app.charging.session.ChargingSession;
import app.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ChargeSessionLogger<T, R> implements Function {


    public static final ChargeSessionLogger INSTANCE = new ChargeSessionLogger();

    @Override
    public Object apply(Object t) {

        Optional optional = (Optional) t;
        x1.m.b.i.d(optional, "it");
        Observable observable;
        // Any Optional that is neither Some nor the None singleton throws
        // NoWhenBranchMatchedException, so a new Optional subtype needs a branch here.
        if (optional instanceof Optional.Some) {
            observable = ((ChargingSession) ((Optional.Some) optional).value).getStatus().map(PresentWrapper.INSTANCE);
        } else {
            Optional.None none = Optional.None.INSTANCE;
            if (!x1.m.b.i.a(optional, none)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            observable = Observable.just(none);
        }
        return observable;
    }
}

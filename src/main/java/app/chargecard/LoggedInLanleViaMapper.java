/*
 * Chooses the token stream by login state: for true it returns the wrapped Observable as is, for
 * false an Observable that emits ItemsOptional.Absent once and completes. Every call with true
 * hands back the same wrapped Observable instance.
 */
package app.chargecard;

import app.charging.session.ItemsOptional;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInLanleViaMapper<T, R> implements Function {
    public final Observable lanleVia;

    public LoggedInLanleViaMapper(Observable observable) {
        this.lanleVia = observable;
    }

    @Override
    public Object apply(Object obj) {
        Object obj2;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bool, "isLoggedIn");
        if (bool.booleanValue()) {
            obj2 = this.lanleVia;
        } else {
            obj2 = new ObservableJust(ItemsOptional.Absent.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(obj2, "Observable.just(LanleVia.Unknown)");
        }
        return obj2;
    }
}

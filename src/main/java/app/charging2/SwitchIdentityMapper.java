/*
 * Stateless identity Function, shared through INSTANCE, that returns each Observable unchanged. As
 * the switchMap selector, it flattens a stream of streams onto the newest one.
 */
package app.charging2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class SwitchIdentityMapper<T, R>
        implements Function<T, R> {
    public static final SwitchIdentityMapper INSTANCE = new SwitchIdentityMapper();

    public SwitchIdentityMapper() {
    }

    @Override
    public final R apply(T t) {
        Observable observable = (Observable)t;
        i.d(observable, "it");
        return (R)observable;
    }
}

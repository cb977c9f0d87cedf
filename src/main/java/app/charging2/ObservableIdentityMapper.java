/*
 * Stateless mapper that returns each Observable as given, so a flatMap or switchMap over it
 * flattens a stream of observables.
 */
package app.charging2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableIdentityMapper<T, R> implements Function {

    public static final ObservableIdentityMapper INSTANCE = new ObservableIdentityMapper();

    @Override
    public Object apply(Object obj) {

        Observable observable = (Observable) obj;
        x1.m.b.i.d(observable, "it");
        return observable;
    }
}

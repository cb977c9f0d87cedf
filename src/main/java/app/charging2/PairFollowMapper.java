/*
 * For each pair of a list and an Optional session, maps every list element through
 * PayloadExtractor into a new list and switches to the vehicle presenter's ui scheduler.
 * VehicleMatchConsumer then sees that list along with the session and the original list, and
 * finally the original pair is emitted unchanged as a Single.
 */
package app.charging2;

import app.presentation.AddressView;

import io.reactivex.Observable;

import app.optional.Optional;
import io.reactivex.functions.Function;

import java.util.List;

public final class PairFollowMapper<T, R> implements Function {
    public final MyVehiclePresenter sessionCache;
    public final AddressView followRepo;

    @Override
    public Object apply(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        x1.m.b.i.d(pair, "pair");
        List list = (List) pair.getFirst();
        Optional session = (Optional) pair.getSecond();
        return Observable.fromIterable(list).map(PayloadExtractor.instance).toList().observeOn(this.sessionCache.ui).doOnSuccess(new VehicleMatchConsumer(this, session, list)).map(new PairListMapper<>(pair));
    }

    public PairFollowMapper(MyVehiclePresenter session, AddressView addressView) {
        this.sessionCache = session;
        this.followRepo = addressView;
    }
}

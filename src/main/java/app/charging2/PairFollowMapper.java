package app.charging2;

import app.presentation.AddressView;

import io.reactivex.Observable;

import app.optional.Optional;

import java.util.List;

/**
 * Maps each list to payloads, collects them, runs the follow step on the ui scheduler with the
 * session, then re-emits the original pair.
 */
public final class PairFollowMapper<T, R> implements v1.c.h0.k {
    public final MyVehiclePresenter sessionCache;
    public final AddressView followRepo;

    @Override
    public Object apply(Object obj) {
        x1.c pair = (x1.c) obj;
        x1.m.b.i.d(pair, "pair");
        List list = (List) pair.a;
        Optional session = (Optional) pair.b;
        return Observable.I(list).M(PayloadExtractor.instance).p0().u(this.sessionCache.ui).l(new SessionFollowMapper<>(this, session, list)).t(new PairListMapper<>(pair));
    }

    public PairFollowMapper(MyVehiclePresenter session, AddressView addressView) {
        this.sessionCache = session;
        this.followRepo = addressView;
    }
}

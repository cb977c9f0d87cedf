package app.charging2;

import app.charging.model.ListLocationOptional;
import app.charging.session.ChargePointState;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public final class LocationsLoader<T, R> implements Function {
    public final LocationPresenter2 presenter;

    public LocationsLoader(LocationPresenter2 locationPresenter) {
        this.presenter = locationPresenter;
    }

    @Override
    public Object apply(Object obj) {
        ChargePointState chargePointState = (ChargePointState) obj;
        if (chargePointState instanceof ChargePointState.Detailed) {
            LocationPresenter2 presenter = this.presenter;
            // Remember the detailed state before loading its route and connector groups
            ChargePointState.Detailed detailed = presenter.detailedState = (ChargePointState.Detailed) chargePointState;
            // The route is fetched on the worker scheduler and delivered on the ui scheduler.
            Single route = presenter.getRoute.observable(detailed.location).A(this.presenter.worker).t(new RouteMapper<>(this)).v(v1.c.i0.e.f.t.a).u(this.presenter.ui);
            Observable inputRangeStream = this.presenter.getEstimatedPriceRange.observable().M(DistanceMapper2.INSTANCE);
            Function2 transformer = this.presenter.connectorsGroupTransformer;
            // The connector groups are built from the state and the price range stream, then
            // combined with the route.
            return ((Single) transformer.invoke(chargePointState, inputRangeStream)).t(new ConnectorsGroupListMapper<>(this)).t(new ChargeCardMapper<>(chargePointState, route)).u(this.presenter.ui);
        } else if (chargePointState instanceof ChargePointState.Unknown) {
            // Unknown and none are kept apart so the view can tell missing data from a location
            // that was not found.
            return new SingleJust<>(ListLocationOptional.NoData.INSTANCE);
        } else if (chargePointState instanceof ChargePointState.None) {
            return new SingleJust<>(ListLocationOptional.NotFound.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

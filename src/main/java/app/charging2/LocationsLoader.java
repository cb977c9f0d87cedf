/*
 * Turns each charge point state into a Single of location data. A detailed state loads its route
 * and its grouped connectors, Unknown yields Loading, and None yields Unavailable. Any other state
 * throws, which errors the stream.
 */
package app.charging2;

import app.charging.model.LocationBase;
import app.charging.session.ChargePointState;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleNever;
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
            // The route is computed on the worker, and any error is replaced by SingleNever, so a
            // failed route neither emits nor errors. This Single is only handed to
            // ChargeCardMapper and is not subscribed here.
            Single route = presenter.getRoute.route(detailed.coordinates).subscribeOn(this.presenter.worker).map(new DistanceMapper2<>(this)).onErrorResumeNext(SingleNever.INSTANCE).observeOn(this.presenter.ui);
            Observable inputRangeStream = this.presenter.getEstimatedPriceRange.stream().map(RangeValuesMapper.INSTANCE);
            Function2 transformer = this.presenter.connectorsGroupTransformer;
            // connectorsGroupTransformer is called as a Kotlin Function2 with the state and the
            // mapped price-range stream. It must return a Single, or the cast throws.
            return ((Single) transformer.invoke(chargePointState, inputRangeStream)).map(new ListMapper<>(this)).map(new ChargeCardMapper<>(chargePointState, route)).observeOn(this.presenter.ui);
        } else if (chargePointState instanceof ChargePointState.Unknown) {
            return new SingleJust<>(LocationBase.Loading.INSTANCE);
        } else if (chargePointState instanceof ChargePointState.None) {
            return new SingleJust<>(LocationBase.Unavailable.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

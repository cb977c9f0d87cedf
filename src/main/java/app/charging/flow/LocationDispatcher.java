/*
 * Turns each ChargePointState emitted upstream into a Single describing what the location list
 * should show. Every state is first recorded in the presenter's locations. A Detailed state then
 * becomes a Content built from the connector groups that the presenter's
 * connectorsGroupTransformer produces, plus a lazily evaluated distance. Unknown and None map to
 * the fixed Loading and Unavailable values. DistanceMapper, ConnectorListMapper and
 * LocationGroupCombiner receive this dispatcher, or pieces of it, to reach the shared scope and
 * presenter.
 */
package app.charging.flow;

import app.charging.model.LocationBase;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;

import io.reactivex.Observable;

import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class LocationDispatcher<T, R> implements Function {
    public final LocationScope scope;
    public final Coordinate coordinate;

    public LocationDispatcher(LocationScope scope, Coordinate coordinate) {
        this.scope = scope;
        this.coordinate = coordinate;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ChargePointState chargePointState = (ChargePointState) obj;
        i.d(chargePointState, "location");
        // Recording happens before the type check, so Unknown and None states are added as well.
        this.scope.presenter.locations.add(chargePointState);
        Single result;
        if (chargePointState instanceof ChargePointState.Detailed) {
            // The distance Single is only assembled here, not subscribed. Its work runs on the
            // worker scheduler, and its value is delivered on ui once whoever holds the Content
            // subscribes.
            Single distance = this.scope.presenter.getDistance.observable(this.coordinate, (ChargePointState.Detailed) chargePointState).observeOn(this.scope.presenter.ui).subscribeOn(this.scope.presenter.worker).map(new DistanceMapper<>(this));
            i.c(distance, "getDistance.observable(c\u2026                        }");
            Observable inputRangeStream = this.scope.inputRangeStream;
            i.c(inputRangeStream, "inputRangeStream");
            result = ((Single) this.scope.presenter.connectorsGroupTransformer.invoke((ChargePointState.Detailed) chargePointState, inputRangeStream)).map(new ConnectorListMapper<>(this)).map(new LocationGroupCombiner<>(chargePointState, distance));
            i.c(result, "connectorsGroupTransform\u2026                        }");
        } else {
            if (chargePointState instanceof ChargePointState.Unknown) {
                LocationBase.Loading loading = LocationBase.Loading.INSTANCE;
                result = new SingleJust<>(loading);
                i.c(result, "Single.just(ListLocationOptional.NoData)");
            } else if (chargePointState instanceof ChargePointState.None) {
                LocationBase.Unavailable empty = LocationBase.Unavailable.INSTANCE;
                result = new SingleJust<>(empty);
                i.c(result, "Single.just(ListLocationOptional.NotFound)");
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return result;
    }
}

/*
 * Converts a charge point list loaded for one coordinate into a location state. The state carries
 * one event stream per charge point, each keyed by that point's uid.
 */
package app.business.details;

import app.charging.flow.LocationState;
import app.charging.session.ChargePointList;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.charging.session.EventStream;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeResultMapper<T, R> implements Function {

    public final Coordinate chargeSource;

    public ChargeResultMapper(Coordinate coordinate) {
        this.chargeSource = coordinate;
    }

    @Override
    public final Object apply(Object o) {
        ChargePointList t = (ChargePointList) o;
        Intrinsics.checkNotNullParameter(t, "it");
        if (t instanceof ChargePointList.Loaded) {
            Coordinate coordinate = this.chargeSource;
            Iterable<ChargePointState.Detailed> chargePoints = ((ChargePointList.Loaded) t).getList();
            // collectionSizeOrDefault gives the list size when the iterable is a collection and 10
            // otherwise; the result is used only as the initial capacity.
            ArrayList<EventStream> streams = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chargePoints, 10));
            for (ChargePointState.Detailed it : chargePoints) {
                long j = it.uid;
                // Observable.just emits this one charge point and then completes.
                ObservableJust just = new ObservableJust<>(it);
                Intrinsics.checkNotNullExpressionValue(just, "Observable.just(it)");
                streams.add(new EventStream(j, just));
            }
            return new LocationState.Present(coordinate, streams);
        } else if (t instanceof ChargePointList.NoData) {
            return LocationState.Unknown.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

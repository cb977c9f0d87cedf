/*
 * Takes a pair whose first element is a list of vehicles and flattens it into one stream of
 * vehicles. Each vehicle goes through VehicleStateTransformer and VehicleMapTransformer via
 * ModelViewModelMerger.
 */
package app.charging2;

import app.charging.ChargeTokenView;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class SessionListFlatMapper<T, R> implements Function {
    public final MyVehiclePresenter owner;
    public final ChargeTokenView sessionRepo;

    public SessionListFlatMapper(MyVehiclePresenter myVehiclePresenter, ChargeTokenView chargeTokenView) {
        this.owner = myVehiclePresenter;
        this.sessionRepo = chargeTokenView;
    }

    @Override
    public Object apply(Object o) {
        kotlin.Pair cVar = (kotlin.Pair) o;
        x1.m.b.i.d(cVar, "<name for destructuring parameter 0>");
        List list = (List) cVar.getFirst();
        // Integer.MAX_VALUE lets all the vehicles' inner streams run at once, so results can
        // interleave. Passing false means the first error ends the stream without waiting for the
        // others.
        Observable observable = Observable.fromIterable(list).flatMap(new ModelViewModelMerger<>(new VehicleStateTransformer<>(this), new VehicleMapTransformer<>(this)), false, Integer.MAX_VALUE);
        x1.m.b.i.c(observable, "Observable.fromIterable(… Unit }\n                }");
        return observable;
    }
}

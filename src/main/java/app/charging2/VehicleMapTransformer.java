/*
 * Transformer for a vehicle stream. It moves work to the presenter's worker scheduler and replaces
 * each vehicle with the result of selectPrimaryVehicle.updateEdition for it.
 */
package app.charging2;

import app.charging.session.MyVehicle;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public final class VehicleMapTransformer<Upstream, Downstream> implements ObservableTransformer<MyVehicle, MyVehicle> {
    public final SessionListFlatMapper owner;

    public VehicleMapTransformer(SessionListFlatMapper sessionListFlatMapper) {
        this.owner = sessionListFlatMapper;
    }

    @Override
    public final ObservableSource<MyVehicle> apply(Observable<MyVehicle> observable) {
        x1.m.b.i.d(observable, "upstream");
        // observeOn comes first, so updateEdition is called on the worker scheduler. flatMapSingle
        // may emit the results in a different order than the vehicles arrived.
        return observable.observeOn(this.owner.owner.worker).flatMapSingle(new Function() {
            @Override
            public Object apply(Object o) {
                MyVehicle myVehicle = (MyVehicle) o;
                x1.m.b.i.d(myVehicle, "myVehicle");
                return VehicleMapTransformer.this.owner.owner.selectPrimaryVehicle.updateEdition(myVehicle);
            }
        });
    }
}

/*
 * Transformer that reports each passing vehicle's id to the ChargeTokenView through onVehicleId,
 * then lets the vehicle through unchanged.
 */
package app.charging2;

import app.charging.session.MyVehicle;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

public final class VehicleStateTransformer<Upstream, Downstream> implements ObservableTransformer<MyVehicle, MyVehicle> {
    public final SessionListFlatMapper owner;

    public VehicleStateTransformer(SessionListFlatMapper sessionListFlatMapper) {
        this.owner = sessionListFlatMapper;
    }

    @Override
    public final ObservableSource<MyVehicle> apply(Observable<MyVehicle> observable) {
        x1.m.b.i.d(observable, "upstream");
        Consumer onVehicle = new Consumer() {
            @Override
            public void accept(Object o) {
                // This transformer does not switch schedulers itself, so the call runs on whatever
                // thread emits the vehicle.
                long id = ((MyVehicle) o).id;
                VehicleStateTransformer.this.owner.sessionRepo.onVehicleId(id);
            }
        };
        // Only items trigger the repository call; errors and completion pass through.
        return observable.doOnNext(onVehicle);
    }
}

package app.charging2;

import app.charging.session.MyVehicle;
import io.reactivex.Observable;

/**
 * Moves the work onto the worker scheduler and then maps each vehicle through the primary-vehicle
 * selector.
 */
public final class VehicleMapTransformer<Upstream, Downstream> implements v1.c.u<MyVehicle, MyVehicle> {
    public final SessionListFlatMapper owner;

    public VehicleMapTransformer(SessionListFlatMapper sessionListFlatMapper) {
        this.owner = sessionListFlatMapper;
    }

    @Override
    public final v1.c.t<MyVehicle> a(Observable<MyVehicle> observable) {
        x1.m.b.i.d(observable, "upstream");
        return observable.S(this.owner.owner.worker).G(new v1.c.h0.k() {
            @Override
            public Object apply(Object o) {
                MyVehicle myVehicle = (MyVehicle) o;
                x1.m.b.i.d(myVehicle, "myVehicle");
                return VehicleMapTransformer.this.owner.owner.selectPrimaryVehicle.apply(myVehicle);
            }
        });
    }
}

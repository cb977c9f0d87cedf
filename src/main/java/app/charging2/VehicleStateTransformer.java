package app.charging2;

import app.charging.session.MyVehicle;
import io.reactivex.Observable;

/**
 * Reports each vehicle's id to the session repository as a side effect and passes the vehicles
 * through unchanged.
 */
public final class VehicleStateTransformer<Upstream, Downstream> implements v1.c.u<MyVehicle, MyVehicle> {
    public final SessionListFlatMapper owner;

    public VehicleStateTransformer(SessionListFlatMapper sessionListFlatMapper) {
        this.owner = sessionListFlatMapper;
    }

    @Override
    public final v1.c.t<MyVehicle> a(Observable<MyVehicle> observable) {
        x1.m.b.i.d(observable, "upstream");
        v1.c.h0.e onVehicle = new v1.c.h0.e() {
            @Override
            public void accept(Object o) {
                long id = ((MyVehicle) o).id;
                VehicleStateTransformer.this.owner.sessionRepo.onVehicleId(id);
            }
        };
        // Errors and completion are forwarded with the library's no-op handlers, so only items
        // trigger the repository call.
        v1.c.h0.e<Object> onError = v1.c.i0.b.a.d;
        v1.c.h0.a onComplete = v1.c.i0.b.a.c;
        return observable.v(onVehicle, onError, onComplete, onComplete);
    }
}

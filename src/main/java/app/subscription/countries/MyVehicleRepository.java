package app.subscription.countries;

import app.charging.session.MyVehicleEntity;

import io.reactivex.Observable;

import java.util.List;

public interface MyVehicleRepository {
    v1.c.b clear();

    /**
     * delete, insert and update each return an entity of the type they receive.
     */
    v1.c.x<MyVehicleEntity> delete(MyVehicleEntity myVehicleEntity);

    v1.c.x<MyVehicleEntity> insert(MyVehicleEntity myVehicleEntity);

    Observable<List<MyVehicleEntity>> observeVehicles();

    v1.c.x<MyVehicleEntity> update(MyVehicleEntity myVehicleEntity);
}

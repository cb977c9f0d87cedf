/*
 * Stores the user's vehicles: it clears them, inserts, updates or deletes one entity at a time,
 * and streams the full list. Each write yields a MyVehicleEntity through a Single.
 */
package app.subscription.countries;

import app.charging.session.MyVehicleEntity;

import io.reactivex.Observable;

import java.util.List;

public interface MyVehicleRepository {
    io.reactivex.Completable clear();

    io.reactivex.Single<MyVehicleEntity> delete(MyVehicleEntity myVehicleEntity);

    io.reactivex.Single<MyVehicleEntity> insert(MyVehicleEntity myVehicleEntity);

    Observable<List<MyVehicleEntity>> observeVehicles();

    io.reactivex.Single<MyVehicleEntity> update(MyVehicleEntity myVehicleEntity);
}

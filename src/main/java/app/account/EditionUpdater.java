/*
 * Returns an updated MyVehicle for a given vehicle as a Single.
 */
package app.account;

import app.charging.session.MyVehicle;

public interface EditionUpdater {
    io.reactivex.Single<MyVehicle> updateEdition(MyVehicle myVehicle);
}

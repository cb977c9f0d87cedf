/*
 * Loads the Connectivity value for a given vehicle as a Single.
 */
package app.account;

import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;

public interface EditionLoader {
    io.reactivex.Single<Connectivity> loadEdition(MyVehicle myVehicle);
}

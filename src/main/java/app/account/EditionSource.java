/*
 * Fetches the Connectivity value for a vehicle as a Single.
 */
package app.account;

import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;

public interface EditionSource {
    io.reactivex.Single<Connectivity> fetchEdition(MyVehicle vehicle);
}

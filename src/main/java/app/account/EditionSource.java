package app.account;

import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;

/**
 * Fetches connectivity for the given vehicle.
 */
public interface EditionSource {
    v1.c.x<Connectivity> fetchEdition(MyVehicle vehicle);
}

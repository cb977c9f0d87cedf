package app.account;

import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;

/**
 * Loads connectivity for the given vehicle.
 */
public interface EditionLoader {
    v1.c.x<Connectivity> loadEdition(MyVehicle myVehicle);
}

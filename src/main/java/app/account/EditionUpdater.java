package app.account;

import app.charging.session.MyVehicle;

/**
 * Returns the updated vehicle.
 */
public interface EditionUpdater {
    v1.c.x<MyVehicle> updateEdition(MyVehicle myVehicle);
}

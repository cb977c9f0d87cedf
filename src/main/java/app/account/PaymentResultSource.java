package app.account;

import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;
import v1.c.x;

/**
 * Fetches connectivity based on an existing vehicle.
 */
public interface PaymentResultSource {
    x<Connectivity> fetchResult(MyVehicle old);
}

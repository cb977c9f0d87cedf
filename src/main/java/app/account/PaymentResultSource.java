/*
 * Contract that fetches a single Connectivity result for a given MyVehicle.
 */
package app.account;

import app.charging.session.Connectivity;
import app.charging.session.MyVehicle;
import io.reactivex.Single;

public interface PaymentResultSource {
    Single<Connectivity> fetchResult(MyVehicle old);
}

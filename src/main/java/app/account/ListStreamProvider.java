/*
 * Contract that, when invoked, streams MyVehicle lists wrapped in Required, which is either
 * Present or Missing.
 */
package app.account;

import app.charging.session.MyVehicle;
import app.optional.Required;
import io.reactivex.Observable;

import java.util.List;

public interface ListStreamProvider {
    Observable<Required<List<MyVehicle>>> invoke();
}

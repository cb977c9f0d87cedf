/*
 * Mapper for deleteVehicle. It ignores the Response and emits the vehicleId it was built with, so
 * a removal reports the id it was asked to remove.
 */
package app.backend.store;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class RemovedVehicleIdMapper<T, R> 
implements Function {
	public final String vehicleId;
	
	public RemovedVehicleIdMapper(String vehicleId) {
		this.vehicleId = vehicleId;
	}
	
	@Override
	public Object apply(Object o) {
		x1.m.b.i.d((Response) o, "it");
		return this.vehicleId;
	}
}

/*
 * Result mapper for getVehicles. It takes the vehicleTypes array from the response's _embedded
 * section and returns v1.c.l0.a.Z of it, which getVehicles exposes as a List. A null _embedded
 * throws NullPointerException and fails the Single.
 */
package app.backend.store;

import com.brinobex.data.backend.model.VehicleBackendEntity;
import com.brinobex.data.backend.response.VehiclesResponse;
import io.reactivex.functions.Function;

public final class VehicleTypesExtractor<T, R> 
implements Function {
	public static final VehicleTypesExtractor INSTANCE = new VehicleTypesExtractor<>();
	
	@Override
	public Object apply(Object o) {
		VehiclesResponse it = (VehiclesResponse) o;
		x1.m.b.i.d(it, "it");
		VehicleBackendEntity[] vehicleTypes = it._embedded.vehicleTypes;
		x1.m.b.i.c(vehicleTypes, "it._embedded.vehicleTypes");
		return v1.c.l0.a.Z(vehicleTypes);
	}
}

/*
 * Result mapper for getMyVehicles. It reads the vehicles array from the response's _embedded
 * section and returns v1.c.l0.a.Z of it, which getMyVehicles exposes as a List. A null _embedded
 * throws NullPointerException here.
 */
package app.backend.store;

import com.brinobex.data.backend.model.MyVehicleBackendEntity;
import com.brinobex.data.backend.response.MyVehiclesResponse;
import io.reactivex.functions.Function;

public final class MyVehiclesExtractor<T, R> 
implements Function {
	public static final MyVehiclesExtractor INSTANCE = new MyVehiclesExtractor<>();
	
	@Override
	public Object apply(Object o) {
		MyVehiclesResponse it = (MyVehiclesResponse) o;
		x1.m.b.i.d(it, "it");
		MyVehicleBackendEntity[] vehicles = it._embedded.vehicles;
		x1.m.b.i.c(vehicles, "it._embedded.vehicles");
		return v1.c.l0.a.Z(vehicles);
	}
}

/*
 * Result mapper for getVehicle. It casts the emitted value to MyVehicleResponse and returns that
 * same object, so a value of any other type fails with ClassCastException.
 */
package app.backend.store;

import com.brinobex.data.backend.response.MyVehicleResponse;
import io.reactivex.functions.Function;

public final class MyVehicleResponseIdentity<T, R> 
implements Function {
	public static final MyVehicleResponseIdentity INSTANCE = new MyVehicleResponseIdentity<>();
	
	@Override
	public Object apply(Object o) {
		MyVehicleResponse it = (MyVehicleResponse) o;
		x1.m.b.i.d(it, "it");
		return it;
	}
}

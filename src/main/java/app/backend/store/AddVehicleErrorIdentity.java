/*
 * Error mapper that addVehicle passes to mapErrors. invoke returns the same HttpException as a
 * Throwable, so add failures keep their HTTP details.
 */
package app.backend.store;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddVehicleErrorIdentity extends Lambda<Throwable>
implements Function1<retrofit2.HttpException, Throwable> {
	public static final AddVehicleErrorIdentity INSTANCE = new AddVehicleErrorIdentity();
	
	public AddVehicleErrorIdentity() {
		super(1);
	}
	
	@Override
	public final Throwable invoke(retrofit2.HttpException it) {
		x1.m.b.i.d(it, "it");
		return it;
	}
}

/*
 * Error mapper that updateVehicle passes to mapErrors. invoke returns the same HttpException as a
 * Throwable, and the single INSTANCE is shared by every call.
 */
package app.backend.store;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateVehicleErrorIdentity extends Lambda<Throwable>
implements Function1<retrofit2.HttpException, Throwable> {
	public static final UpdateVehicleErrorIdentity INSTANCE = new UpdateVehicleErrorIdentity();
	
	public UpdateVehicleErrorIdentity() {
		super(1);
	}
	
	@Override
	public final Throwable invoke(retrofit2.HttpException it) {
		x1.m.b.i.d(it, "it");
		return it;
	}
}

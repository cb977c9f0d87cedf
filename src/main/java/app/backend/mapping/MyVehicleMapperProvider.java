/*
 * Hands out a new MyVehicleMapper on each get call from the shared INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class MyVehicleMapperProvider implements Provider<MyVehicleMapper> {
	public static final MyVehicleMapperProvider INSTANCE = new MyVehicleMapperProvider();

	@Override // javax.inject.Provider
	public MyVehicleMapper get() {
		return new MyVehicleMapper();
	}
}

/*
 * Hands out a new PermissionMapper on each get call via the shared INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class PermissionMapperProvider implements Provider<PermissionMapper> {
	public static final PermissionMapperProvider INSTANCE = new PermissionMapperProvider();

	@Override // javax.inject.Provider
	public PermissionMapper get() {
		return new PermissionMapper();
	}
}

/*
 * Maps a numeric permission code to an Android permission name: 1 is fine location, 2 is read
 * contacts, 3 is camera, and anything else gives null.
 */
package app.backend.mapping;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PermissionMapper {
	@Nullable
	public String toPermission(@NotNull Integer permission) {
		// The value is unboxed here, so a null argument throws NullPointerException.
		int intValue = permission;
		if (intValue == 1) {
			return "android.permission.ACCESS_FINE_LOCATION";
		}
		if (intValue == 2) {
			return "android.permission.READ_CONTACTS";
		}
		if (intValue == 3) {
			return "android.permission.CAMERA";
		}
		return null;
	}
}

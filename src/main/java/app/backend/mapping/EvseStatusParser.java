/*
 * Maps an EVSE status string from the backend to an integer code: "Available" 1, "Occupied" 2,
 * "Unavailable" 3, anything else 0.
 */
package app.backend.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EvseStatusParser implements Function1<String, Integer> {
	@Override
	@NotNull
	public Integer invoke(@NotNull String status) {
		Intrinsics.checkNotNullParameter(status, "p1");
		// The hash comparisons only narrow the candidates and the equals call then decides, so a
		// colliding string, or "available" in lower case, still falls through to 0.
		int hashCode = status.hashCode();
		if (hashCode != 857392830) {
			if (hashCode != 1002405936) {
				if (hashCode == 1270065833 && status.equals("Available")) {
					return 1;
				}
			} else if (status.equals("Unavailable")) {
				return 3;
			}
		} else if (status.equals("Occupied")) {
			return 2;
		}
		return 0;
	}
}

/*
 * Holds a required AmountMapper in the tariff field; a null argument throws at construction.
 */
package app.backend.mapping;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TariffHolder {
	public final AmountMapper tariff;

	public TariffHolder(@NotNull AmountMapper tariffFromBackend) {
		Intrinsics.checkNotNullParameter(tariffFromBackend, "tariffFromBackend");
		this.tariff = tariffFromBackend;
	}
}

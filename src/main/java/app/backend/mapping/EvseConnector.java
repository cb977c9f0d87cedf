/*
 * Bundles an EVSE status parser and a TariffHolder, both required to be non-null, into one
 * dependency.
 */
package app.backend.mapping;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EvseConnector {
	public final TariffHolder connector;
	public final EvseStatusParser evseStatus;

	/**
	 * Parameter order differs from field order: the status parser comes first, then the tariff
	 * holder.
	 */
	public EvseConnector(@NotNull EvseStatusParser evseStatusFromBackend, @NotNull TariffHolder connectorFromBackend) {
		Intrinsics.checkNotNullParameter(evseStatusFromBackend, "evseStatusFromBackend");
		Intrinsics.checkNotNullParameter(connectorFromBackend, "connectorFromBackend");
		this.evseStatus = evseStatusFromBackend;
		this.connector = connectorFromBackend;
	}
}

/*
 * Builds a new EvseConnector on each get call, drawing a fresh status parser and tariff holder
 * from their providers.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class EvseConnectorProvider implements Provider<EvseConnector> {
	public final javax.inject.Provider<TariffHolder> connectorProvider;
	public final javax.inject.Provider<EvseStatusParser> statusProvider;

	/**
	 * Takes the status provider first, matching the EvseConnector constructor order.
	 */
	public EvseConnectorProvider(javax.inject.Provider<EvseStatusParser> statusProvider, javax.inject.Provider<TariffHolder> connectorProvider) {
		this.statusProvider = statusProvider;
		this.connectorProvider = connectorProvider;
	}

	@Override // javax.inject.Provider
	public EvseConnector get() {
		return new EvseConnector(this.statusProvider.get(), this.connectorProvider.get());
	}
}

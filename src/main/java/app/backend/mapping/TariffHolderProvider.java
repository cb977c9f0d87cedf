/*
 * Builds a new TariffHolder on each get call, each with a fresh AmountMapper from the source
 * provider.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class TariffHolderProvider implements Provider<TariffHolder> {
	public final javax.inject.Provider<AmountMapper> source;

	public TariffHolderProvider(javax.inject.Provider<AmountMapper> source) {
		this.source = source;
	}

	@Override // javax.inject.Provider
	public TariffHolder get() {
		return new TariffHolder(this.source.get());
	}
}

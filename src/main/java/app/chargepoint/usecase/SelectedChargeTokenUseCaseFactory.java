/*
 * Builds a new SelectedChargeTokenUseCase on every get from the ChargeTokensSource that
 * repositoryProvider.get() returns.
 */
package app.chargepoint.usecase;

import app.items.query.ChargeTokensSource;

public final class SelectedChargeTokenUseCaseFactory implements w1.a.a {
	public final w1.a.a<ChargeTokensSource> repositoryProvider;

	@Override
	public Object get() {
		return new SelectedChargeTokenUseCase(this.repositoryProvider.get());
	}

	public SelectedChargeTokenUseCaseFactory(w1.a.a<ChargeTokensSource> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}

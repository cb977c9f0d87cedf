/*
 * Builds a new ChargePointPreferencesUseCase on every get, reading both providers again on each
 * call.
 */
package app.chargepoint.usecase;

import app.guard.SubscriptionGuard;
import app.items.query.ChargePointConfigurationRepository;

public final class ChargePointPreferencesUseCaseFactory implements w1.a.a {
	public final w1.a.a<ChargePointConfigurationRepository> chargePointConfigurationProvider;
	public final w1.a.a<SubscriptionGuard> subscriptionGuardProvider;

	@Override
	public Object get() {
		// Argument order matches the constructor: the repository from the first provider, then the
		// SubscriptionGuard from the second.
		return new ChargePointPreferencesUseCase(this.chargePointConfigurationProvider.get()
				, this.subscriptionGuardProvider.get());
	}

	public ChargePointPreferencesUseCaseFactory(w1.a.a<ChargePointConfigurationRepository> chargePointConfigurationProvider
			, w1.a.a<SubscriptionGuard> subscriptionGuardProvider) {
		super();
		this.chargePointConfigurationProvider = chargePointConfigurationProvider;
		this.subscriptionGuardProvider = subscriptionGuardProvider;
	}
}

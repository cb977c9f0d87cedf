/*
 * CardSource over the configuration repository: observeCards reads its progress stream, and
 * process forwards a Progress value to the repository's own process call and returns that stream.
 */
package app.chargepoint.usecase;

import app.common.state.Progress;
import app.guard.SubscriptionGuard;
import app.items.query.ChargePointConfigurationRepository;
import io.reactivex.Observable;

public final class ChargePointPreferencesUseCase implements CardSource {

	public final ChargePointConfigurationRepository chargePointConfiguration;
	public final SubscriptionGuard subscriptionGuard;

	@Override
	public Observable<Progress> observeCards() {
		// distinctUntilChanged drops a Progress equal, by equals, to the one just before it, so a
		// run of identical updates passes on only its first; the filtered stream then goes to
		// g.d.a.a.a.I with the guard and a tag, and its return value is the result.
		Observable<Progress> observable = this.chargePointConfiguration.observeProgress().distinctUntilChanged();
		return g.d.a.a.a.I(this.subscriptionGuard, "ChargePointPreferencesUseCaseImpl", observable,
				"repository.getChargePoin\u2026PreferencesUseCaseImpl\"))");
	}

	@Override
	public Observable<CardSource.ProcessResult> process(Progress chargePointAccessPreference) {
		return this.chargePointConfiguration.process(chargePointAccessPreference);
	}

	public ChargePointPreferencesUseCase(ChargePointConfigurationRepository repository, SubscriptionGuard checkThread) {
		super();
		this.chargePointConfiguration = repository;
		this.subscriptionGuard = checkThread;
	}
}

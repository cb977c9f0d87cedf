/*
 * Loader yielding Loaded or Empty: load fetches the firmware, then a version from the update
 * repository mapped by ChargePointUpdateAvailabilityMapper, with errors becoming Loaded.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import app.items.query.ChargePointUpdateRepository;
import io.reactivex.functions.Function;

public final class ChargePointUpdateAvailabilityUseCase implements Loader {

	public final ChargePointUpdateRepository chargePointUpdateRepository;
	public final ChargePointConfigurationRepository chargePointConfiguration;

	public ChargePointUpdateAvailabilityUseCase(ChargePointConfigurationRepository chargePointConfigurationRepository
			, ChargePointUpdateRepository chargePointUpdateRepository) {
		super();
		this.chargePointConfiguration = chargePointConfigurationRepository;
		this.chargePointUpdateRepository = chargePointUpdateRepository;
	}

	@Override
	public io.reactivex.Single<Loader.LoadResult> load() {
		// flatMap ignores the fetched firmware value and only waits for its success before calling
		// fetchFirmwareVersion; a failure of fetchFirmware skips that call and becomes Loaded via
		// the outer onErrorReturnItem, while the inner one turns a second-fetch or mapper error
		// into Loaded.
		io.reactivex.Single result = this.chargePointConfiguration.fetchFirmware().flatMap(new Function() {
			@Override
			public final io.reactivex.Single apply(Object value) {
				return ChargePointUpdateAvailabilityUseCase.this
						.chargePointUpdateRepository.fetchFirmwareVersion().map(ChargePointUpdateAvailabilityMapper.INSTANCE)
						.onErrorReturnItem((LoadResult) LoadResult.Loaded.INSTANCE);
			}
		}).onErrorReturnItem((LoadResult) LoadResult.Loaded.INSTANCE);
		return result;
	}
}

package app.session;

import app.domain.account.RangeValuesSaver;
import app.charging.session.RangeValues;
import app.subscription.countries.PreferenceRepository;
import x1.m.b.i;

/**
 * Persists range values through the preference repository.
 */
public final class RangeValuesStore implements RangeValuesSaver {
    public final PreferenceRepository repository;

    public RangeValuesStore(PreferenceRepository preferenceRepository) {
        i.d(preferenceRepository, "repository");
        this.repository = preferenceRepository;
    }

    @Override
    public void saveRangeValues(RangeValues rangeValues) {
        // Rejects a null value before it reaches the repository.
        i.d(rangeValues, "rangeValues");
        this.repository.saveRangeValues(rangeValues);
    }
}

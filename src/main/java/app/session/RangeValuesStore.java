/*
 * Implements RangeSetter by saving the given range values to the preference repository in one
 * call, passing them unchanged and without checking their contents.
 */
package app.session;

import app.account.RangeSetter;
import app.charging.session.RangeValues;
import app.subscription.countries.PreferenceRepository;
import x1.m.b.i;

public final class RangeValuesStore implements RangeSetter {
    public final PreferenceRepository repository;

    public RangeValuesStore(PreferenceRepository preferenceRepository) {
        i.d(preferenceRepository, "repository");
        this.repository = preferenceRepository;
    }

    @Override
    public void setRange(RangeValues rangeValues) {
        i.d(rangeValues, "rangeValues");
        this.repository.saveRangeValues(rangeValues);
    }
}

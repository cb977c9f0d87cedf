/*
 * Implements StreamToggle by writing the requested on or off value straight to the preference
 * repository's flag, without reading the current value first.
 */
package app.session;

import app.account.StreamToggle;
import app.subscription.countries.PreferenceRepository;
import x1.m.b.i;

public final class BooleanSettingSetter implements StreamToggle {
    public final PreferenceRepository repository;

    public BooleanSettingSetter(PreferenceRepository preferenceRepository) {
        i.d(preferenceRepository, "repository");
        this.repository = preferenceRepository;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.repository.setFlag(enabled);
    }
}

/*
 * Creates a new RangeValuesStore on each get() call, using the preference repository read from the
 * single held provider.
 */
package app.session;

import app.subscription.countries.PreferenceRepository;
import w1.a.a;

public final class RangeValuesStoreFactory implements a {
    public final a<PreferenceRepository> repositoryProvider;

    public RangeValuesStoreFactory(a<PreferenceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new RangeValuesStore(this.repositoryProvider.get());
    }
}

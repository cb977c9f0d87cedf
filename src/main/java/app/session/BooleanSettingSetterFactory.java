/*
 * Creates a new BooleanSettingSetter on each get() call, passing it the preference repository read
 * from the single held provider.
 */
package app.session;

import app.subscription.countries.PreferenceRepository;
import w1.a.a;

public final class BooleanSettingSetterFactory implements a {
    public final a<PreferenceRepository> repositoryProvider;

    public BooleanSettingSetterFactory(a<PreferenceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new BooleanSettingSetter(this.repositoryProvider.get());
    }
}

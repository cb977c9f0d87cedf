/*
 * Creates a new AccountPrefetcher on each get() call from three providers, read in declaration
 * order: a flag source, the via source and the current session. Nothing is cached, so each call
 * yields a separate prefetcher.
 */
package app.session;

import app.account.CurrentSession;
import app.account.FlagSource;
import app.chargecard.LanleViaSource;
import w1.a.a;

public final class SelectedMspProviderFactory2 implements a {
    public final a<FlagSource> selectedMspProvider;
    public final a<LanleViaSource> stateProvider;
    public final a<CurrentSession> mapperProvider;

    public SelectedMspProviderFactory2(a<FlagSource> selectedMspProvider, a<LanleViaSource> stateProvider, a<CurrentSession> mapperProvider) {
        this.selectedMspProvider = selectedMspProvider;
        this.stateProvider = stateProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        return new AccountPrefetcher(this.selectedMspProvider.get(), this.stateProvider.get(), this.mapperProvider.get());
    }
}

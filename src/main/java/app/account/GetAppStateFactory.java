/*
 * Builds a GetAppState on each get call from the login flag, the charge-card source and the
 * company-code availability source.
 */
package app.account;

import app.chargecard.LanleViaSource;
import app.session.AvailabilitySource;

import w1.a.a;

public final class GetAppStateFactory implements a {
    public final a<LanleViaSource> getLanleViaProvider;
    public final a<AvailabilitySource> isCompanyCodeUserProvider;
    public final a<FlagSource> isLoggedInProvider;

    public GetAppStateFactory(a<FlagSource> isLoggedInProvider, a<LanleViaSource> getLanleViaProvider, a<AvailabilitySource> isCompanyCodeUserProvider) {
        this.isLoggedInProvider = isLoggedInProvider;
        this.getLanleViaProvider = getLanleViaProvider;
        this.isCompanyCodeUserProvider = isCompanyCodeUserProvider;
    }

    @Override
    public Object get() {
        // Arguments must stay in the GetAppState constructor order: login flag, charge-card
        // source, availability source.
        return new GetAppState(this.isLoggedInProvider.get(), this.getLanleViaProvider.get(), this.isCompanyCodeUserProvider.get());
    }
}

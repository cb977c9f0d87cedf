/*
 * Builds a UserPropertiesPresenter from seven w1.a.a fields, one per constructor argument, each
 * time get() is called. The fields hold suppliers rather than values, so every call reads them
 * afresh and returns a new presenter. This factory shares nothing between presenters beyond what
 * the suppliers themselves return.
 */
package app.lanlevia.location;

import app.account.CardsChangeSource;
import app.account.FlagSource;
import app.account.ItemsSource;
import app.account.ListStreamProvider;
import app.chargecard.LanleViaSource;
import app.chargecard.ChargePointRepository;
import app.scheduler.SchedulerProvider;

public final class UserPropertiesPresenterFactory implements w1.a.a {

    /**
     * Supplies the CardsChangeSource that both builds and receives the property changes.
     */
    public final w1.a.a<CardsChangeSource> userPropertiesProvider;
    /**
     * Supplies the login flag source that chooses the branch in refresh.
     */
    public final w1.a.a<FlagSource> isLoggedInProvider;
    public final w1.a.a<LanleViaSource> getLanleViaProvider;
    public final w1.a.a<ChargePointRepository> selectedChargeCardProvider;
    public final w1.a.a<app.account.ListStreamProvider> getMyVehiclesProvider;
    public final w1.a.a<app.account.ItemsSource> getFavouritesProvider;
    public final w1.a.a<app.scheduler.SchedulerProvider> schedulersProvider;

    public UserPropertiesPresenterFactory(w1.a.a<CardsChangeSource> userPropertiesProvider, w1.a.a<FlagSource> isLoggedInProvider, w1.a.a<LanleViaSource> getLanleViaProvider, w1.a.a<ChargePointRepository> selectedChargeCardProvider, w1.a.a<ListStreamProvider> getMyVehiclesProvider, w1.a.a<ItemsSource> getFavouritesProvider, w1.a.a<SchedulerProvider> schedulersProvider) {
        this.userPropertiesProvider = userPropertiesProvider;
        this.isLoggedInProvider = isLoggedInProvider;
        this.getLanleViaProvider = getLanleViaProvider;
        this.selectedChargeCardProvider = selectedChargeCardProvider;
        this.getMyVehiclesProvider = getMyVehiclesProvider;
        this.getFavouritesProvider = getFavouritesProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the UserPropertiesPresenter constructor; each parameter has a
        // distinct type, so a misordering fails to compile.
        return new UserPropertiesPresenter(userPropertiesProvider.get(), isLoggedInProvider.get(), getLanleViaProvider.get(), selectedChargeCardProvider.get(), getMyVehiclesProvider.get(), getFavouritesProvider.get(), schedulersProvider.get());
    }
}

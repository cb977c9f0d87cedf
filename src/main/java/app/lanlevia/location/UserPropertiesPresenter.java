/*
 * Recomputes user-related properties when refresh is called and pushes each one into
 * CardsChangeSource as a PropertyChange. refresh reads the login flag once. For a logged-in user
 * it chains single lookups for token sort order, token availability, selected charge card and
 * vehicle count behind a logged-in flag change. Otherwise it emits CardsChangeSource's full list
 * of changes. A favourites-count change is appended in both cases, and the sequence is handed to
 * v1.c.n0.a.e together with a PropertyChangeApplier.
 */
package app.lanlevia.location;

import app.account.CardsChangeSource;
import app.account.FlagSource;
import app.account.ItemsSource;
import app.account.ListStreamProvider;
import app.chargecard.LanleViaSource;
import app.chargecard.ChargePointRepository;
import app.ext.common.CommonExtensionsKt;
import app.scheduler.SchedulerProvider;

import io.reactivex.Observable;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class UserPropertiesPresenter implements Refreshable {

    /**
     * Builds every PropertyChange and, through PropertyChangeApplier, also receives them.
     */
    public final CardsChangeSource userProperties;
    public final FlagSource isLoggedIn;
    public final LanleViaSource getLanleVia;
    public final ChargePointRepository selectedChargeCard;
    public final ListStreamProvider getMyVehicles;
    public final ItemsSource getFavourites;
    public final SchedulerProvider schedulers;

    public UserPropertiesPresenter(CardsChangeSource userProperties,
                                   FlagSource isLoggedIn,
                                   LanleViaSource getLanleVia,
                                   ChargePointRepository selectedChargeCard,
                                   ListStreamProvider getMyVehicles,
                                   ItemsSource getFavourites,
                                   SchedulerProvider schedulers) {
        x1.m.b.i.d(userProperties, "userProperties");
        x1.m.b.i.d(isLoggedIn, "isLoggedIn");
        x1.m.b.i.d(getLanleVia, "getLanleVia");
        x1.m.b.i.d(selectedChargeCard, "selectedChargeCard");
        x1.m.b.i.d(getMyVehicles, "getMyVehicles");
        x1.m.b.i.d(getFavourites, "getFavourites");
        x1.m.b.i.d(schedulers, "schedulers");
        this.userProperties = userProperties;
        this.isLoggedIn = isLoggedIn;
        this.getLanleVia = getLanleVia;
        this.selectedChargeCard = selectedChargeCard;
        this.getMyVehicles = getMyVehicles;
        this.getFavourites = getFavourites;
        this.schedulers = schedulers;
    }

    @Override
    public void refresh() {
        // firstOrError takes only the current login value, so later login changes do not re-run
        // this chain, and an empty flag stream produces NoSuchElementException. subscribeOn sits
        // before firstOrError and sets where isLoggedIn.stream() is subscribed.
        Observable observable = isLoggedIn.stream().subscribeOn(schedulers.getComputationScheduler()).firstOrError().flatMapObservable(new Function() {
            @Override
            public Object apply(Object obj) {
                Boolean loggedIn = (Boolean) obj;
                x1.m.b.i.d(loggedIn, "loggedIn");
                Observable changes;
                if (loggedIn) {
                    // Card groups, token state, selected provider and vehicle count, one after another
                    Single chargeGroups = getLanleVia.getChargeTokenOrder().firstOrError().map(new UserGroupMapper<>(UserPropertiesPresenter.this));
                    x1.m.b.i.c(chargeGroups, "getLanleVia.getGroupB\u2026s.userGroupProperty(it) }");
                    Observable observable1 = chargeGroups.toObservable();
                    Single chargeTokens = getLanleVia.getLanleVia().firstOrError().map(NonEmptyTokensMapper.instance);
                    ChargeTokenActivatedMapper chargeTokenActivatedMapper = new ChargeTokenActivatedMapper(userProperties);
                    Single chargeTokenActivated = chargeTokens.map(new KotlinFunctionMapper(chargeTokenActivatedMapper));
                    x1.m.b.i.c(chargeTokenActivated, "getLanleVia.supported\u2026geTokenActivatedProperty)");
                    // concatWith subscribes to each source only after the previous one completes,
                    // so the changes arrive in a fixed order; if one lookup errors, the changes
                    // after it, favourites included, are never emitted.
                    Observable observable2 = observable1.concatWith(chargeTokenActivated);
                    Single selectedCard = selectedChargeCard.get().firstOrError();
                    SelectedProviderPropertyMapper selectedProviderPropertyMapper = new SelectedProviderPropertyMapper(userProperties);
                    Single selectedProvider = selectedCard.map(new KotlinFunctionMapper(selectedProviderPropertyMapper));
                    x1.m.b.i.c(selectedProvider, "selectedChargeCard.get()\u2026selectedProviderProperty)");
                    Observable observable3 = observable2.concatWith(selectedProvider);
                    // A Required of three vehicles gives changeForNumber(3), and Missing gives
                    // changeForNumber(0), through ItemCountMapper.
                    Single vehicleCount = getMyVehicles.invoke().firstOrError().map(ItemCountMapper.instance);
                    VehiclePropertyMapper vehiclePropertyMapper = new VehiclePropertyMapper(userProperties);
                    Single vehicles = vehicleCount.map(new KotlinFunctionMapper(vehiclePropertyMapper));
                    x1.m.b.i.c(vehicles, "getMyVehicles()\n        \u2026perties::vehicleProperty)");
                    // startWith puts changeForFlag(true) ahead of the four looked-up changes, so
                    // it comes first.
                    changes = observable3.concatWith(vehicles).startWith(userProperties.changeForFlag(true));
                } else {
                    // Logged out: each element of allChanges() is emitted in iteration order, with
                    // no lookups.
                    changes = Observable.fromIterable(userProperties.allChanges());
                }
                return changes;
            }
        });
        // Favourites count is reported whether or not the user is logged in
        Single favourites = getFavourites.stream(0L).firstOrError().map(new FavouritesCountMapper<>(this));
        x1.m.b.i.c(favourites, "getFavourites.observable\u2026tesProperty(it.count()) }");
        // Subscribed only after the login branch completes, so the favourites change comes last;
        // stream is called with 0L and only its first list is used.
        Observable concat = observable.concatWith(favourites);
        x1.m.b.i.c(concat, "isLoggedIn.observable()\n\u2026.concatWith(favourites())");
        // The result of this call is neither returned nor stored, so refresh gives its caller no
        // handle on the running chain.
        v1.c.n0.a.e(concat, new PropertyChangeApplier(userProperties), null, null, 6);
    }
}

/*
 * Implements PreferenceRepository on top of a ChargingSettingsStore. Simple settings are read and
 * written straight through, store streams are mapped to app types by shared stateless mappers, and
 * int or enum codes are translated in both directions. Writes that touch several records are
 * chained as Completables, so each step starts only after the previous one completes, and they end
 * in Unit where a Single is required. userProperties hears only about completed favourites
 * updates, and readFavourites runs a lookup pass before it starts observing the stored id list.
 * The later methods are alternative names that forward to the core ones.
 */
package app.repository;

import app.account.CardsChangeSource;
import app.backend.api.LocationApi;
import app.charging.repository.ChargingSettingsStore;
import app.charging.session.SettledSession.AccessType;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.LanleViaResult;
import app.charging.session.Filter;
import app.charging.session.ItemsOptional;
import app.charging.session.PlainState;
import app.charging.session.RangeValues;
import app.charging.session.TextOptional;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.PreferenceRepository;
import app.time.duration.Instant;
import app.ui.action.ActionState;
import app.vehicle.VehicleFilter;

import com.brinobex.data.local.model.DistanceUnitEntity;
import com.brinobex.data.local.model.SessionHistoryFilterEntity;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.observable.ObservableDefer;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeSessionRepository implements PreferenceRepository {

    /**
     * Backs every setting in this class. Each method reads or writes through it, and the streams
     * it returns are passed on or mapped here, never cached.
     */
    public final app.charging.repository.ChargingSettingsStore localStore;
    public final LocationApi availabilityEndpoint;
    /**
     * Gets apply(changeForIndex(n)) after a favourites update has completed; no other method here
     * uses it.
     */
    public final CardsChangeSource userProperties;

    public ChargeSessionRepository(ChargingSettingsStore localStore, LocationApi availability2Endpoint, CardsChangeSource userProperties) {
        Intrinsics.checkParameterIsNotNull(localStore, "localStore");
        Intrinsics.checkParameterIsNotNull(availability2Endpoint, "availability2Endpoint");
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        this.localStore = localStore;
        this.availabilityEndpoint = availability2Endpoint;
        this.userProperties = userProperties;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<RangeValues> observeRange() {
        // Deferring means the store is asked for its range stream only when a subscriber arrives,
        // with a separate call per subscriber. RangeValuesMapper then turns each stored value into
        // RangeValues.
        Observable<RangeValues> deferred = new ObservableDefer<>(new Callable<ObservableSource<RangeValues>>() {
            public final ObservableSource<RangeValues> call() {
                return ChargeSessionRepository.this.localStore.observeRangeValues().map(RangeValuesMapper.INSTANCE);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(deferred, "Observable.defer({\n     …umValue)\n        }\n    })");
        return deferred;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public void saveRangeValues(RangeValues rangeValues) {
        Intrinsics.checkParameterIsNotNull(rangeValues, "rangeValues");
        this.localStore.setRange(rangeValues.min, rangeValues.max);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Completable clearPreferences() {
        // Java evaluates the argument first, so the store's saveSessionFilter is called as soon as
        // this method runs. Only the subscription to the Completable it returns waits until the
        // empty Completable has completed. Clearing means storing TextOptional.Nothing as the
        // session filter.
        Completable completable = CompletableEmpty.INSTANCE.andThen(this.localStore.saveSessionFilter(TextOptional.Nothing.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()\n …ard(RfIdOptional.NoData))");
        return completable;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public void setFlag(boolean enabled) {
        this.localStore.setAutoRefresh(enabled);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Optional<Filter>> getVehicleFilter(long vehicleId) {
        return this.localStore.fetchSession(vehicleId);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public BackendProvider getProvider() {
        return this.localStore.getDefaultFilter();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Unit> setAllVehicleFilter(Filter filter) {
        // Runs three steps in order: store the filter for all vehicles, clear settings through
        // deleteVehicleFilter(Unspecified), then emit Unit. An error in either store step ends the
        // Single with that error, and the later steps do not run.
        Single<Unit> result = this.localStore.saveSession(filter).andThen(deleteVehicleFilter(VehicleFilter.Id.Unspecified.INSTANCE)).andThen(new SingleJust<>(Unit.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(result, "action.andThen(Single.just(Unit))");
        return result;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<VehicleFilter.Id> observeFilterId() {
        // The store keeps the filter id as a long. FilterIdMapper turns -1 into Unspecified and
        // any other value into ById.
        Observable<VehicleFilter.Id> mapped = this.localStore.observeSessionIds().map(FilterIdMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "localStore.getFilterId()…          }\n            }");
        return mapped;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Optional<Filter>> getStoredAllVehicleFilter() {
        return this.localStore.fetchSessions();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Long> updatePrimaryVehicle(long sessionId) {
        return this.localStore.countSessions(sessionId);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Completable updateFavourites(List<Long> favourites) {
        Intrinsics.checkParameterIsNotNull(favourites, "favourites");
        // The favourites list goes to deleteSessions. The doOnComplete step runs only after that
        // Completable succeeds, so on error userProperties is not told anything.
        Completable completable = this.localStore.deleteSessions(favourites).doOnComplete(new Action() {
            @Override
            public final void run() {
                // The change is built from the list size read when the delete completes. For a
                // list of three ids changeForIndex receives 3, and an empty list gives 0.
                ChargeSessionRepository.this.userProperties.apply(ChargeSessionRepository.this.userProperties.changeForIndex(favourites.size()));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "localStore.updateFavouri…          }\n            }");
        return completable;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<TextOptional> observeText() {
        // Same pattern as clearPreferences: observeFilters is called right away, and its stream is
        // subscribed once the empty Completable completes, which happens at once.
        Observable<TextOptional> observable = CompletableEmpty.INSTANCE.andThen(this.localStore.observeFilters());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Completable.complete()\n …alStore.readChargeCard())");
        return observable;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Long> selectedVehicleId() {
        return this.localStore.countAll();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<PlainState> observePlainState() {
        // DistanceUnitMapper turns each stored unit into a PlainState by ordinal: 0 gives Initial
        // and 1 gives Done.
        Observable<PlainState> mapped = this.localStore.observeDistanceUnit().map(DistanceUnitMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "localStore.getDistanceUn…          }\n            }");
        return mapped;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public void setPlainState(PlainState distanceUnit) {
        Intrinsics.checkParameterIsNotNull(distanceUnit, "distanceUnit");
        DistanceUnitEntity entity;
        // The reverse of DistanceUnitMapper: Initial is stored as Km and Done as Miles. Reading
        // back returns the same state only while Km and Miles keep ordinals 0 and 1.
        if (Intrinsics.areEqual(distanceUnit, PlainState.Initial.INSTANCE)) {
            entity = DistanceUnitEntity.Km;
        } else if (Intrinsics.areEqual(distanceUnit, PlainState.Done.INSTANCE)) {
            entity = DistanceUnitEntity.Miles;
        } else {
            // Any other PlainState throws here, and nothing is stored.
            throw new NoWhenBranchMatchedException();
        }
        this.localStore.setDistanceUnit(entity);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public String getLastScreenName() {
        // Read from the store's locale value, the same value that setLastScreenName and setToken
        // write.
        return this.localStore.getLocale();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<Optional<Long>> observePrimaryVehicleId() {
        return this.localStore.observeSelectedSessionId();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public void setLastScreenName(String lastVisibleScreen) {
        Intrinsics.checkParameterIsNotNull(lastVisibleScreen, "lastVisibleScreen");
        this.localStore.setLocale(lastVisibleScreen);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<Boolean> observeEnabled() {
        return this.localStore.observeLocationEnabled();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public void setProvider(BackendProvider providerForApp) {
        Intrinsics.checkParameterIsNotNull(providerForApp, "providerForApp");
        this.localStore.setDefaultFilter(providerForApp);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Unit> setVehicleFilter(long vehicleId, Filter filter) {
        // Same order as setAllVehicleFilter, but for one vehicle. It updates that vehicle's stored
        // filter, then deletes its session through deleteVehicleFilter(ById(vehicleId)), then
        // emits Unit.
        Single<Unit> result = this.localStore.updateSession(vehicleId, filter).andThen(deleteVehicleFilter(new VehicleFilter.Id.ById(vehicleId))).andThen(new SingleJust<>(Unit.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(result, "action.andThen(Single.just(Unit))");
        return result;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public ActionState getActionState() {
        // the option is stored as an int code; 0 and any unknown code map to the default option
        int code = this.localStore.getSessionCount();
        // Every code that setActionState writes maps back to the same state here. For example,
        // FailedAction is written as 7, and 7 returns FailedAction.
        return code == 1 ? ActionState.BusyAction.INSTANCE
                : code == 3 ? ActionState.HiddenAction.INSTANCE
                : code == 4 ? ActionState.GrantedAction.INSTANCE
                : code == 5 ? ActionState.AvailableAction.INSTANCE
                : code == 6 ? ActionState.CancelledAction.INSTANCE
                : code == 7 ? ActionState.FailedAction.INSTANCE
                : code == 8 ? ActionState.DeniedAction.INSTANCE
                : ActionState.IdleAction.INSTANCE;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<List<Long>> readFavourites(Optional<SchedulerProvider> schedulers) {
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        // The deferred block runs at subscription, so recent searches are read fresh for each
        // subscriber and a new ChargeSessionHolder is built around this repository and the given
        // schedulers. The andThen below subscribes to observeSessionIdList only after this pass
        // completes. If any lookup fails, the error ends the stream and the id list is never
        // observed.
        Observable<List<Long>> observable = new CompletableDefer(new Callable<CompletableSource>() {
            public final CompletableSource call() {
                List recentSearches = ChargeSessionRepository.this.localStore.getRecentSearches();
                ChargeSessionHolder holder = new ChargeSessionHolder(ChargeSessionRepository.this, schedulers);
                // With no recent searches the pass completes at once. Otherwise each search is
                // looked up as a Single, results rejected by NotEmptyListPredicate are dropped,
                // and FirstLocationUid maps the rest. The collected list then goes to
                // ChargeSessionListMapper as one Completable. flatMapSingle can run lookups side
                // by side, so the list may follow completion order rather than stored order.
                return recentSearches.isEmpty() ? CompletableEmpty.INSTANCE : new ObservableFromIterable<>(recentSearches).flatMapSingle(new ParameterizedLookup(holder)).filter(NotEmptyListPredicate.INSTANCE).map(FirstLocationUid.INSTANCE).toList().flatMapCompletable(new ChargeSessionListMapper(holder));
            }
        }).andThen(this.localStore.observeSessionIdList());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Completable.defer {\n    …alStore.readFavourites())");
        return observable;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public void setActionState(ActionState option) {
        Intrinsics.checkParameterIsNotNull(option, "option");
        int code;
        // Code 2 is never written. Each listed state has its own code, and an unlisted state
        // throws NoWhenBranchMatchedException before anything is stored.
        if (Intrinsics.areEqual(option, ActionState.IdleAction.INSTANCE)) {
            code = 0;
        } else if (Intrinsics.areEqual(option, ActionState.BusyAction.INSTANCE)) {
            code = 1;
        } else if (Intrinsics.areEqual(option, ActionState.HiddenAction.INSTANCE)) {
            code = 3;
        } else if (Intrinsics.areEqual(option, ActionState.GrantedAction.INSTANCE)) {
            code = 4;
        } else if (Intrinsics.areEqual(option, ActionState.AvailableAction.INSTANCE)) {
            code = 5;
        } else if (Intrinsics.areEqual(option, ActionState.CancelledAction.INSTANCE)) {
            code = 6;
        } else if (Intrinsics.areEqual(option, ActionState.FailedAction.INSTANCE)) {
            code = 7;
        } else {
            if (!Intrinsics.areEqual(option, ActionState.DeniedAction.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            code = 8;
        }
        // The chosen code goes to the store's setPageSize. getActionState turns the store's
        // getSessionCount value back into a state.
        this.localStore.setPageSize(code);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<LanleViaResult> observeLanleVia(Observable<ItemsOptional> chargeTokens) {
        Intrinsics.checkParameterIsNotNull(chargeTokens, "chargeTokens");
        // combineLatest emits only after both sides have emitted once. take(1) keeps just the
        // first token list, so each new session filter is combined with that same list and later
        // token emissions are ignored. If chargeTokens completes without emitting, the result
        // completes with no value.
        Observable<LanleViaResult> combined = Observable.combineLatest(this.localStore.observeSessionFilter(), chargeTokens.take(1L), FilteredCardsCombiner.instance);
        Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…         )\n            })");
        return combined;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Completable deleteVehicleFilter(VehicleFilter.Id id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Wrapping the id in a Single defers the choice of store call to subscription. An
        // exception thrown inside the function, including NoWhenBranchMatchedException, reaches
        // the subscriber as an error instead of being thrown from this method.
        Completable completable = new SingleJust<>(id).flatMapCompletable(new Function<VehicleFilter.Id, CompletableSource>() {
            @Override
            public final CompletableSource apply(VehicleFilter.Id vehicleFilterId) {
                Intrinsics.checkParameterIsNotNull(vehicleFilterId, "it");
                // Unspecified clears the store's settings as a whole, while ById deletes only the
                // stored session for that vehicle id.
                if (Intrinsics.areEqual(vehicleFilterId, VehicleFilter.Id.Unspecified.INSTANCE)) {
                    return ChargeSessionRepository.this.localStore.clearSettings();
                }
                if (vehicleFilterId instanceof VehicleFilter.Id.ById) {
                    return ChargeSessionRepository.this.localStore.deleteSession(((VehicleFilter.Id.ById) vehicleFilterId).vehicleId);
                }
                throw new NoWhenBranchMatchedException();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Single.just(id)\n        …          }\n            }");
        return completable;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Completable saveLiteral(TextOptional.Literal card) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        // As in clearPreferences, saveSessionFilter is called immediately and its Completable runs
        // after the empty one. The card is stored as given.
        Completable completable = CompletableEmpty.INSTANCE.andThen(this.localStore.saveSessionFilter(card));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()\n …e.updateChargeCard(card))");
        return completable;
    }

    @Override // app.subscription.countries.PreferenceRepository
    public void setPresent(LanleViaResult.Present filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        ChargingSettingsStore chargingSettingsStore = this.localStore;
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        // Each entry is cast to ChargerState.Present, and only its rfId value is kept. The list is
        // presized to the source size when the source is a Collection, otherwise to 10.
        Iterable iterable = filter.getLanleVia();
        ArrayList<String> rfIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            rfIds.add(((ChargerState.Present) it.next()).rfId.value);
        }
        Integer num = null;
        AccessType accessType = filter.getAccess();
        if (accessType != null) {
            int i2 = 1;
            int ordinal = accessType.ordinal();
            // The access type is stored as a code: ordinal 0 becomes 1, ordinal 1 becomes 2, and
            // any other ordinal throws before anything is saved. A missing access type stores
            // null.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    i2 = 2;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            num = Integer.valueOf(i2);
        }
        Instant instant = filter.getStartedAfter();
        // Both time bounds are stored as their raw Instant values, and a missing bound stays null
        // rather than taking a default.
        Long valueOf = instant != null ? Long.valueOf(instant.value) : null;
        Instant instant2 = filter.getStartedBefore();
        chargingSettingsStore.saveFilter(new SessionHistoryFilterEntity.Present(rfIds, num, valueOf, instant2 != null ? Long.valueOf(instant2.value) : null));
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Completable reset() {
        // Unlike clearPreferences, nothing happens until subscription. The action then stores
        // NoData as the history filter, and it runs again on every subscription.
        Completable completable = new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                ChargeSessionRepository.this.localStore.saveFilter(SessionHistoryFilterEntity.NoData.INSTANCE);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…ilterEntity.NoData)\n    }");
        return completable;
    }

    // The same settings under the other names that PreferenceRepository declares; each hands on
    // to the method above that does the work.
    @Override // app.subscription.countries.PreferenceRepository
    public void setRange(RangeValues rangeValues) {
        saveRangeValues(rangeValues);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Optional<Filter>> getFilterById(long id) {
        return getVehicleFilter(id);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Unit> saveFilter(Filter filter) {
        return setAllVehicleFilter(filter);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<VehicleFilter.Id> observeVehicleId() {
        return observeFilterId();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Optional<Filter>> getFilter() {
        return getStoredAllVehicleFilter();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Long> fetchTimestamp(long id) {
        return updatePrimaryVehicle(id);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Completable deleteIds(List<Long> ids) {
        // deleteIds and saveFavourites both reach updateFavourites. Either one deletes the given
        // sessions and then passes the list size to userProperties.
        return updateFavourites(ids);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Completable saveFavourites(List<Long> favourites) {
        return updateFavourites(favourites);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Long> getLastId() {
        return selectedVehicleId();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public String getToken() {
        return getLastScreenName();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public void setToken(String token) {
        setLastScreenName(token);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<Optional<Long>> observePreferences() {
        return observePrimaryVehicleId();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Observable<Optional<Long>> observeOptionalId() {
        return observePrimaryVehicleId();
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Single<Unit> updateFilter(long id, Filter filter) {
        return setVehicleFilter(id, filter);
    }

    @Override // app.subscription.countries.PreferenceRepository
    @SuppressWarnings("unchecked")
    public Observable<List<Long>> observeIds(Optional<? extends SchedulerProvider> schedulers) {
        // The cast is unchecked and compiles because of generic erasure; the same Optional object
        // is passed on.
        return readFavourites((Optional<SchedulerProvider>) schedulers);
    }

    @Override // app.subscription.countries.PreferenceRepository
    public Completable saveVehicleId(VehicleFilter.Id id) {
        // Forwards to deleteVehicleFilter: Unspecified clears the store's settings, and ById
        // deletes that vehicle's session.
        return deleteVehicleFilter(id);
    }
}

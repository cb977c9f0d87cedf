package app.subscription.countries;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.charging.session.BackendProvider;
import app.charging.session.LanleViaResult;
import app.charging.session.Filter;
import app.charging.session.ItemsOptional;
import app.charging.session.PlainState;
import app.charging.session.RangeValues;
import app.charging.session.TextOptional;
import app.ui.action.ActionState;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

/**
 * The get/set pairs for action state, provider, token, plain state and range return or accept
 * values directly. Everything else returns io.reactivex.Single, io.reactivex.Completable or an Observable. Keep that split when
 * adding methods, since callers rely on the direct calls returning at once.
 */
public interface PreferenceRepository {
    io.reactivex.Completable clearPreferences();

    io.reactivex.Single<Long> fetchTimestamp(long id);

    io.reactivex.Single<Optional<Filter>> getFilterById(long id);

    ActionState getActionState();

    io.reactivex.Single<Long> getLastId();

    BackendProvider getProvider();

    String getToken();

    io.reactivex.Completable deleteIds(List<Long> ids);

    Observable<Boolean> observeEnabled();

    Observable<LanleViaResult> observeLanleVia(Observable<ItemsOptional> observable);

    Observable<Optional<Long>> observeOptionalId();

    Observable<RangeValues> observeRange();

    Observable<VehicleFilter.Id> observeVehicleId();

    io.reactivex.Single<Optional<Filter>> getFilter();

    Observable<TextOptional> observeText();

    /**
     * updateFilter takes an explicit id, while saveFilter takes only the filter.
     */
    io.reactivex.Single<Unit> updateFilter(long id, Filter filter);

    io.reactivex.Completable reset();

    Observable<List<Long>> observeIds(Optional<? extends SchedulerProvider> optional);

    Observable<PlainState> observePlainState();

    io.reactivex.Completable saveLiteral(TextOptional.Literal literal);

    io.reactivex.Completable saveVehicleId(VehicleFilter.Id vehicleId);

    void setActionState(ActionState actionState);

    void setFlag(boolean enabled);

    void setPlainState(PlainState plainState);

    void setPresent(LanleViaResult.Present present);

    void setProvider(BackendProvider backendProvider);

    void setRange(RangeValues rangeValues);

    void setToken(String token);

    io.reactivex.Single<Unit> saveFilter(Filter filter);

    // Vehicle filters: the one for all vehicles, one per vehicle id, and the id of the filter in use.
    io.reactivex.Single<Optional<Filter>> getStoredAllVehicleFilter();

    io.reactivex.Single<Unit> setAllVehicleFilter(Filter filter);

    io.reactivex.Single<Optional<Filter>> getVehicleFilter(long vehicleId);

    io.reactivex.Single<Unit> setVehicleFilter(long vehicleId, Filter filter);

    io.reactivex.Completable deleteVehicleFilter(VehicleFilter.Id id);

    Observable<VehicleFilter.Id> observeFilterId();

    // Favourite location ids.
    Observable<List<Long>> readFavourites(Optional<SchedulerProvider> schedulers);

    io.reactivex.Completable saveFavourites(List<Long> favourites);

    io.reactivex.Completable updateFavourites(List<Long> favourites);

    // The primary (selected) vehicle id.
    Observable<Optional<Long>> observePrimaryVehicleId();

    Observable<Optional<Long>> observePreferences();

    io.reactivex.Single<Long> selectedVehicleId();

    io.reactivex.Single<Long> updatePrimaryVehicle(long vehicleId);

    void saveRangeValues(RangeValues rangeValues);

    String getLastScreenName();

    void setLastScreenName(String screenName);
}

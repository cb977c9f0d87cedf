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
 * values directly. Everything else returns v1.c.x, v1.c.b or an Observable. Keep that split when
 * adding methods, since callers rely on the direct calls returning at once.
 */
public interface PreferenceRepository {
    v1.c.b clearPreferences();

    v1.c.x<Long> fetchTimestamp(long id);

    v1.c.x<Optional<Filter>> getFilterById(long id);

    ActionState getActionState();

    v1.c.x<Long> getLastId();

    BackendProvider getProvider();

    String getToken();

    v1.c.b deleteIds(List<Long> ids);

    Observable<Boolean> observeEnabled();

    Observable<LanleViaResult> observeLanleVia(Observable<ItemsOptional> observable);

    Observable<Optional<Long>> observeOptionalId();

    Observable<RangeValues> observeRange();

    Observable<VehicleFilter.VehicleId> observeVehicleId();

    v1.c.x<Optional<Filter>> getFilter();

    Observable<TextOptional> observeText();

    /**
     * updateFilter takes an explicit id, while saveFilter takes only the filter.
     */
    v1.c.x<Unit> updateFilter(long id, Filter filter);

    v1.c.b reset();

    Observable<List<Long>> observeIds(Optional<? extends SchedulerProvider> optional);

    Observable<PlainState> observePlainState();

    v1.c.b saveLiteral(TextOptional.Literal literal);

    v1.c.b saveVehicleId(VehicleFilter.VehicleId vehicleId);

    void setActionState(ActionState actionState);

    void setFlag(boolean enabled);

    void setPlainState(PlainState plainState);

    void setPresent(LanleViaResult.Present present);

    void setProvider(BackendProvider backendProvider);

    void setRange(RangeValues rangeValues);

    void setToken(String token);

    v1.c.x<Unit> saveFilter(Filter filter);
}

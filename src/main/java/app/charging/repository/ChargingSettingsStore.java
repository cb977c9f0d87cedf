/*
 * Declares settings storage in three groups. Plain setters and getters cover auto-refresh,
 * distance unit, page size, range, locale and the default filter. Completable and Single
 * operations save, update, fetch, count and delete Filter sessions by long id. Observable streams
 * carry filters, distance unit, session filter, session ids, selected session id and range values.
 */
package app.charging.repository;

import com.brinobex.data.local.model.DistanceUnitEntity;
import com.brinobex.data.local.model.RangeValuesEntity;
import com.brinobex.data.local.model.SessionHistoryFilterEntity;

import app.charging.session.BackendProvider;
import app.charging.session.Filter;
import app.charging.session.TextOptional;
import app.optional.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ChargingSettingsStore {
    void setAutoRefresh(boolean enabled);

    void setDistanceUnit(DistanceUnitEntity distanceUnitEntity);

    void setPageSize(int pageSize);

    /**
     * Takes the range as two separate int bounds, start then end.
     */
    void setRange(int start, int end);

    Completable clearSettings();

    Completable saveSessionFilter(TextOptional textOptional);

    Completable updateSession(long id, Filter filter);

    int getSessionCount();

    String getLocale();

    List<String> getRecentSearches();

    Single<Long> countSessions(long id);

    void saveFilter(SessionHistoryFilterEntity sessionHistoryFilterEntity);

    Completable saveSession(Filter filter);

    Completable deleteSession(long id);

    Completable deleteSessions(List<Long> list);

    /**
     * A Single of Optional, so an empty result is a value in the stream rather than an error
     * signal.
     */
    Single<Optional<Filter>> fetchSession(long id);

    Single<Optional<Filter>> fetchSessions();

    Single<Long> countAll();

    void setLocale(String locale);

    BackendProvider getDefaultFilter();

    void setDefaultFilter(BackendProvider backendProvider);

    Observable<Boolean> observeLocationEnabled();

    Observable<TextOptional> observeFilters();

    Observable<DistanceUnitEntity> observeDistanceUnit();

    Observable<SessionHistoryFilterEntity> observeSessionFilter();

    Observable<List<Long>> observeSessionIdList();

    Observable<Long> observeSessionIds();

    /**
     * Optional lets the stream carry the absence of a selected session id as an element.
     */
    Observable<Optional<Long>> observeSelectedSessionId();

    Observable<RangeValuesEntity> observeRangeValues();
}

/*
 * Serves two kinds of local state behind the TimerStore and PlaceHistoryRepository interfaces.
 * Counters and timestamps are kept directly in SharedPreferences under fixed keys, while place
 * history and activity filters are forwarded to the injected stores. Getters read synchronously
 * and default to zero. Setters commit with apply(), so a later read in the same process already
 * sees the change while the disk write finishes in the background. No state is held here beyond
 * the three references passed to the constructor.
 */
package app.repository;

import android.content.SharedPreferences;

import app.charging.repository.ConnectorStore;
import app.charging.repository.PlaceSearchStore;
import app.charging.session.TextOptional;
import app.optional.Optional;
import app.place.repository.PlaceHistoryRepository;
import app.subscription.countries.TimerStore;
import app.time.duration.Instant;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.List;

/**
 * Keeps app preferences in [SharedPreferences] and delegates places and activity filters to their local stores.
 */
public final class AppPreferencesRepository implements TimerStore, PlaceHistoryRepository {
    public final SharedPreferences prefs;
    public final PlaceSearchStore placeStore;
    public final ConnectorStore activityStore;

    @Override
    public Observable<List<Place>> getHistoryPlaces() {
        return this.placeStore.observePlaces();
    }

    @Override
    public Single<List<Place>> setHistoryPlaces(List<Place> list) {
        // Emits the same list it was given, but only after savePlaces completes; if the save
        // fails, the error reaches the subscriber and no list is emitted.
        Single saved = this.placeStore.savePlaces(list).andThen(new SingleJust<>(list));
        return saved;
    }

    @Override
    public int getMainOpenedCount() {
        // Defaults to 0 when the count has never been stored.
        return this.prefs.getInt("com.brinobex.businessapp.key.main_opened_count", 0);
    }

    @Override
    public void setMainOpenedCount(int count) {
        this.prefs.edit().putInt("com.brinobex.businessapp.key.main_opened_count", count).apply();
    }

    @Override
    public long getMainLastSeenMillis() {
        return this.prefs.getLong("com.brinobex.businessapp.key.main_last_seen_millis", 0L);
    }

    @Override
    public void setMainLastSeenMillis(long millis) {
        this.prefs.edit().putLong("com.brinobex.businessapp.key.main_last_seen_millis", millis).apply();
    }

    @Override
    public Optional<Instant> getLastFeedbackPrompt() {
        long value = this.prefs.getLong("com.brinobex.businessapp.key.last_feedback_prompt_millis", 0L);
        // Zero doubles as the never-set marker, so an Instant whose value is 0, written by
        // setLastFeedbackPrompt, reads back as None; the same holds for the rate-on-store
        // timestamp below.
        return value != 0L ? new Optional.Some<>(new Instant(value)) : Optional.None.INSTANCE;
    }

    @Override
    public void setLastFeedbackPrompt(Instant instant) {
        this.prefs.edit().putLong("com.brinobex.businessapp.key.last_feedback_prompt_millis", instant.value).apply();
    }

    @Override
    public Optional<Instant> getLastRateOnAppStore() {
        long value = this.prefs.getLong("com.brinobex.businessapp.key.last_rate_on_app_store_millis", 0L);
        return value != 0L ? new Optional.Some<>(new Instant(value)) : Optional.None.INSTANCE;
    }

    @Override
    public void setLastRateOnAppStore(Instant instant) {
        this.prefs.edit().putLong("com.brinobex.businessapp.key.last_rate_on_app_store_millis", instant.value).apply();
    }

    @Override
    public Observable<TextOptional> observeActivityFilter() {
        return this.activityStore.observeFilters();
    }

    @Override
    public Completable saveActivityFilter(TextOptional.Literal value) {
        return this.activityStore.saveFilter(value);
    }

    public AppPreferencesRepository(PlaceSearchStore placeLocalStore, ConnectorStore myActivityLocalStore, SharedPreferences appPrefs) {
        this.placeStore = placeLocalStore;
        this.activityStore = myActivityLocalStore;
        this.prefs = appPrefs;
    }
}

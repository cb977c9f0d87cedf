package app.subscription.countries;

import app.optional.Optional;
import app.time.duration.Instant;
import app.charging.session.TextOptional;

import io.reactivex.Observable;

/**
 * Counts and instants are plain getters and setters. Only observeActivityFilter and saveActivityFilter
 * return stream or io.reactivex.Completable types.
 */
public interface TimerStore {
    long getMainLastSeenMillis();

    int getMainOpenedCount();

    Optional<Instant> getLastFeedbackPrompt();

    Optional<Instant> getLastRateOnAppStore();

    Observable<TextOptional> observeActivityFilter();

    io.reactivex.Completable saveActivityFilter(TextOptional.Literal literal);

    void setMainLastSeenMillis(long millis);

    void setLastFeedbackPrompt(Instant instant);

    void setMainOpenedCount(int count);

    void setLastRateOnAppStore(Instant instant);
}

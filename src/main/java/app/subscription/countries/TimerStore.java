package app.subscription.countries;

import app.optional.Optional;
import app.time.duration.Instant;
import app.charging.session.TextOptional;

import io.reactivex.Observable;

/**
 * Count, length, start and end are plain getters and setters. Only observeOptional and saveLiteral
 * return stream or io.reactivex.Completable types.
 */
public interface TimerStore {
    long getCount();

    int getLength();

    Optional<Instant> getEnd();

    Optional<Instant> getStart();

    Observable<TextOptional> observeOptional();

    io.reactivex.Completable saveLiteral(TextOptional.Literal literal);

    void setCount(long count);

    void setEnd(Instant instant);

    void setLength(int length);

    void setStart(Instant instant);
}

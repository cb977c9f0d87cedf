package app.repository;

import app.time.duration.Day;
import app.time.duration.TimeSpan;

import entity.model.InstantEntity;
import entity.model.UserDetailsEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A user details entity is fresh while the time since its last update is below the given time span
 */
public final class FreshnessPredicate extends Lambda<Boolean> implements Function1<UserDetailsEntity, Boolean> {
    public final UserDetailsRepository repository;

    /**
     * Fresh when less than the 30 day span has passed since lastUpdated.
     */
    public final boolean isFresh(UserDetailsEntity userDetailsEntity) {
        // lastUpdated must be non-null or this throws NullPointerException.
        InstantEntity instantEntity = userDetailsEntity.lastUpdated;
        TimeSpan day = new Day(30L);
        return System.currentTimeMillis() - instantEntity.millis < java.util.concurrent.TimeUnit.SECONDS.toMillis(day.getSeconds());
    }

    @Override
    public Boolean invoke(UserDetailsEntity obj) {
        // Boxes the result for the Kotlin Function1 contract.
        return Boolean.valueOf(isFresh(obj));
    }

    public FreshnessPredicate(UserDetailsRepository userRepository) {
        super(1);
        this.repository = userRepository;
    }
}

package app.subscription.countries;

import app.optional.Optional;
import app.time.duration.Instant;

/**
 * Stored record of the user's activity that decides when feedback is asked for: when feedback was
 * given, when the prompt was last shown, the sessions counted since then and the last active time.
 */
public interface UserActivityRepository {
    Optional<Instant> getFeedbackGivenTime();

    void setFeedbackGivenTime(Instant time);

    Optional<Instant> getLastPromptTime();

    void setLastPromptTime(Instant time);

    int getSessionCount();

    void setSessionCount(int count);

    long getLastActiveTime();

    void setLastActiveTime(long millis);
}

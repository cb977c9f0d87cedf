/*
 * Checks ChargingSession.Status. An active status measures its duration from its start Instant
 * against the real clock and clamps a future start to zero. Every status uses value equality that
 * also takes its concrete class into account.
 */
package app.charging.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.time.duration.Instant;
import app.time.duration.Millis;
import org.junit.Test;

/**
 * An active session reports the time since its start (zero for a start ahead of the clock), and
 * each status compares by its own class and values, so a stop request is a new state.
 */
public class ChargingSessionStatusTest {

    @Test
    public void activeDurationCountsFromStartAndNeverGoesNegative() {
        // The real clock is read, so the elapsed time is checked within a window, not as an exact
        // value.
        long now = System.currentTimeMillis();
        ChargingSession.Status.Active started =
                new ChargingSession.Status.Active.Started(new Instant(now - 60_000L));
        long elapsed = started.getDuration().value();
        // At least 60000 because the start is one minute back; the upper bound leaves up to
        // another minute for a slow run.
        assertTrue(elapsed >= 60_000L && elapsed < 120_000L);

        // The start is an hour ahead of now, which would give a negative difference. The duration
        // is clamped to Millis(0).
        ChargingSession.Status.Active ahead =
                new ChargingSession.Status.Active.StopRequested(new Instant(now + 3_600_000L));
        assertEquals(new Millis(0L), ahead.getDuration());
    }

    @Test
    public void statusesCompareByClassAndValues() {
        Instant start = new Instant(1_000L);
        // Separate Instant objects with the same millis make equal statuses, so equality goes by
        // value.
        assertEquals(new ChargingSession.Status.Active.Started(start),
                new ChargingSession.Status.Active.Started(new Instant(1_000L)));
        // Same start, but Started and StopRequested are different classes, so they are unequal.
        assertNotEquals(new ChargingSession.Status.Active.Started(start),
                new ChargingSession.Status.Active.StopRequested(start));
        assertEquals(new ChargingSession.Status.Completed(start, new Instant(2_000L)),
                new ChargingSession.Status.Completed(new Instant(1_000L), new Instant(2_000L)));
        // Completed compares both instants; a different end (2000 against 3000) is enough to make
        // them unequal.
        assertNotEquals(new ChargingSession.Status.Completed(start, new Instant(2_000L)),
                new ChargingSession.Status.Completed(start, new Instant(3_000L)));
    }
}

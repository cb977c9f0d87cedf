/*
 * Checks that a Day span converts to hours, minutes and seconds by 24, 60 and 60, and prints as
 * its count.
 */
package app.time.duration;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeSpanTest {

    @Test
    public void spanConvertsToEachUnit() {
        // 30 days is 30 × 24 = 720 hours, then × 60 = 43,200 minutes, then × 60 = 2,592,000
        // seconds.
        TimeSpan month = new Day(30L);
        assertEquals(30L, month.getDays());
        assertEquals(720L, month.getHours());
        assertEquals(43_200L, month.getMinutes());
        assertEquals(2_592_000L, month.getSeconds());
    }

    @Test
    public void dayCountsAddUp() {
        // Token delivery: the latest delivery day plus one more day, in hours.
        assertEquals(96L, new Day(3L).getHours() + new Day(1L).getHours());
        // toString gives only the bare count, with no unit.
        assertEquals("3", new Day(3L).toString());
    }
}

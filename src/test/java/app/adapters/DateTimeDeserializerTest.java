/*
 * Checks that DateTimeDeserializer turns ISO text into the matching epoch milliseconds and lets an
 * exception out for JSON null. Also checks that LastUpdatedConverter round-trips milliseconds and
 * maps null to null in both directions.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import org.joda.time.DateTime;
import org.junit.Test;

import app.converter2.LastUpdatedConverter;

public class DateTimeDeserializerTest {

    @Test
    public void isoTextBecomesThatInstant() {
        DateTime time = new DateTimeDeserializer().deserialize(new JsonPrimitive("2020-01-02T03:04:05.000Z"), DateTime.class, null);
        // 2020-01-02T00:00Z is 18263 days × 86400 s = 1577923200 s after the epoch. Adding 3·3600
        // + 4·60 + 5 = 11045 s gives 1577934245 s, or 1577934245000 ms.
        assertEquals(1_577_934_245_000L, time.getMillis());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void jsonNullIsRejected() {
        // The test passes only if the exception escapes, not if the deserializer returns null.
        new DateTimeDeserializer().deserialize(JsonNull.INSTANCE, DateTime.class, null);
    }

    @Test
    public void lastUpdatedKeepsMillisAndNull() {
        LastUpdatedConverter converter = new LastUpdatedConverter();
        assertEquals(Long.valueOf(1_577_934_245_000L), converter.fromLastUpdated(converter.toLastUpdated(1_577_934_245_000L)));
        assertNull(converter.toLastUpdated(null));
        assertNull(converter.fromLastUpdated(null));
    }
}

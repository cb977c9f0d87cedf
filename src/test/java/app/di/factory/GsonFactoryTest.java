/*
 * Checks the Gson built by GsonFactory from a SettingsModule: ids serialize as bare numbers,
 * passwords as bare strings, and DateTime values parse from ISO 8601 text.
 */
package app.di.factory;

import static org.junit.Assert.assertEquals;

import app.time.duration.AvaId;
import app.time.duration.Password;

import com.google.gson.Gson;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

/**
 * The app's Gson reads and writes each id and value type through the adapter declared for it.
 */
public class GsonFactoryTest {

    /**
     * get returns a wider type, so the result is cast to Gson; one instance serves every test in
     * the class.
     */
    private final Gson gson = (Gson) new GsonFactory(new SettingsModule()).get();

    @Test
    public void locationIdIsABareNumber() {
        // A bare 42, rather than an object with a field, shows that the adapter writes the id's
        // number directly and reads it back the same way.
        assertEquals("42", gson.toJson(new AvaId(42L)));
        assertEquals(new AvaId(7L), gson.fromJson("7", AvaId.class));
    }

    @Test
    public void passwordIsABareString() {
        assertEquals("\"secret\"", gson.toJson(new Password("secret")));
        assertEquals("secret", gson.fromJson("\"secret\"", Password.class).getValue());
    }

    @Test
    public void dateTimeIsReadFromIso8601() {
        DateTime parsed = gson.fromJson("\"2020-05-01T10:15:00Z\"", DateTime.class);
        // Comparing milliseconds checks only the instant, so the parsed value may carry any zone
        // and still pass.
        assertEquals(new DateTime(2020, 5, 1, 10, 15, DateTimeZone.UTC).getMillis(), parsed.getMillis());
    }
}

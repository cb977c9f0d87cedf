/*
 * Turns a JSON string into a Joda DateTime by passing the text to the DateTime constructor, which
 * parses ISO-8601 and throws IllegalArgumentException on anything else.
 */
package app.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public final class DateTimeDeserializer implements JsonDeserializer<DateTime> {
    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final String dateTimeString = json.getAsString();

        return new DateTime(dateTimeString);
    }
}

/*
 * Parses a JSON string holding hours and minutes, optionally followed by a zone offset, into a
 * Joda LocalTime. The formatter is rebuilt on every call and can only parse, because it is given
 * no printer.
 */
package app.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

public final class LocalTimeDeserializer implements JsonDeserializer<LocalTime> {
    @Override
    public LocalTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final String timeString = json.getAsString();
        // One parser element that accepts the time either with or without a zone offset.
        final DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .append(null, new DateTimeParser[]{
                        DateTimeFormat.forPattern("HH:mmZZ").getParser(),
                        DateTimeFormat.forPattern("HH:mm").getParser()
                })
                .toFormatter();

        // Text with anything left over after the hours, minutes and optional offset, such as
        // "14:30:00", makes parseLocalTime throw IllegalArgumentException.
        return formatter.parseLocalTime(timeString);
    }
}

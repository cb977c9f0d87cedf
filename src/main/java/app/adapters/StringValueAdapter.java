/*
 * Converts an Email to the JSON string from getValue() and back from the next string token; unlike
 * the Nullable adapters, neither direction handles null.
 */
package app.adapters;

import app.time.duration.Email;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StringValueAdapter extends TypeAdapter<Email> {
    @Override
    public void write(JsonWriter out, Email value) throws IOException {
        out.value(value.getValue());
    }

    @Override
    public Email read(JsonReader in) throws IOException {
        String value = in.nextString();

        return new Email(value);
    }
}

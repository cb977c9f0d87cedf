/*
 * Reads and writes an Iso3Code as its string value, mapping a Java null to JSON null and back
 * rather than throwing.
 */
package app.adapters;

import app.charging.session.Iso3Code;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullableStringAdapter extends TypeAdapter<Iso3Code> {
    @Override
    public void write(JsonWriter out, Iso3Code value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.value);
        }
    }

    @Override
    public Iso3Code read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // nextNull advances past the null token; returning without it would leave that token
            // for the next read.
            in.nextNull();

            return null;
        }

        String value = in.nextString();

        return new Iso3Code(value);
    }
}

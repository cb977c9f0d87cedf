/*
 * Converts an IsoCode to and from a JSON string, carrying null through unchanged in both
 * directions instead of failing.
 */
package app.adapters;

import app.charging.session.IsoCode;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullableIdentifierAdapter extends TypeAdapter<IsoCode> {

    @Override
    public void write(JsonWriter out, IsoCode value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.value);
        }
    }

    @Override
    public IsoCode read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // Consuming the null token keeps the reader in step for the next field or element.
            in.nextNull();

            return null;
        }

        String value = in.nextString();

        return new IsoCode(value);
    }
}

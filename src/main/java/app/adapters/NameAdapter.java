/*
 * Writes a LastName as its getValue() string and reads one back by wrapping the next string token;
 * a JSON null token makes nextString throw IllegalStateException.
 */
package app.adapters;

import app.time.duration.LastName;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NameAdapter extends TypeAdapter<LastName> {
    @Override
    public void write(JsonWriter out, LastName value) throws IOException {
        out.value(value.getValue());
    }

    @Override
    public LastName read(JsonReader in) throws IOException {
        String name = in.nextString();
        return new LastName(name);
    }
}

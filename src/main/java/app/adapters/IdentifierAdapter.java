/*
 * Serializes a FirstName as the plain string from getValue() and rebuilds one from the next string
 * token; unlike the Nullable adapters, it has no JSON null branch.
 */
package app.adapters;

import app.time.duration.FirstName;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IdentifierAdapter extends TypeAdapter<FirstName> {
    @Override
    public void write(JsonWriter out, FirstName obj) throws IOException {
        out.value(obj.getValue());
    }

    @Override
    public FirstName read(JsonReader in) throws IOException {
        String id = in.nextString();

        return new FirstName(id);
    }
}

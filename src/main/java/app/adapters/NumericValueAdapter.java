package app.adapters;

import app.time.duration.AvaId;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes and reads AvaId as its bare value rather than as a JSON object.
 */
public final class NumericValueAdapter extends TypeAdapter<AvaId> {
    @Override
    public void write(JsonWriter out, AvaId value) throws IOException {
        out.value(value.getValue());
    }

    @Override
    public AvaId read(JsonReader in) throws IOException {
        // Reads the reader's next long; no null token is handled, so a JSON null fails
        // here.
        return new AvaId(in.nextLong());
    }
}

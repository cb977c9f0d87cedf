/*
 * Maps a Password to a bare JSON string and back: write emits getValue(), read wraps the next
 * string token, and a JSON null token makes nextString throw.
 */
package app.adapters;

import app.time.duration.Password;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DescriptionAdapter extends TypeAdapter<Password> {
    @Override
    public void write(JsonWriter out, Password obj) throws IOException {
        out.value(obj.getValue());
    }

    @Override
    public Password read(JsonReader in) throws IOException {
        String pass = in.nextString();

        return new Password(pass);
    }
}

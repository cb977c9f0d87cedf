/*
 * Writes a Provider as the string in its value field and reads one back by wrapping the next
 * string token; a JSON null there makes nextString throw IllegalStateException.
 */
package app.adapters;

import app.charging.session.Provider;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TokenAdapter extends TypeAdapter<Provider> {
    @Override
    public void write(JsonWriter out, Provider obj) throws IOException {
        out.value(obj.value);
    }

    @Override
    public Provider read(JsonReader in) throws IOException {
        String token = in.nextString();

        return new Provider(token);
    }
}

/*
 * Handles a PaymentId as a JSON string, with null on either side becoming null on the other, so an
 * absent value survives a round trip.
 */
package app.adapters;

import app.charging.session.PaymentId;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullableTokenAdapter extends TypeAdapter<PaymentId> {
    @Override
    public void write(JsonWriter out, PaymentId value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.value);
        }
    }

    @Override
    public PaymentId read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token has to be skipped with nextNull before returning, otherwise the next
            // read would meet it.
            in.nextNull();

            return null;
        }

        String token = in.nextString();

        return new PaymentId(token);
    }
}

/*
 * Retrofit converter factory that turns AvaId arguments into text for request parameters.
 */
package app.network.convert;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.time.duration.AvaId;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import x1.m.b.i;

public final class NumericStringConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        i.d(type, "type");
        i.d(annotations, "annotations");
        i.d(retrofit, "retrofit");
        if (!i.a(type, AvaId.class)) {
            return null;
        }
        return new Converter() {
            @Override
            public Object convert(Object obj) {
                // The value goes through String.valueOf, so a value that is not a String is sent
                // as its text form.
                return String.valueOf(((AvaId) obj).value);
            }
        };
    }
}

/*
 * Retrofit converter factory that turns TokenId arguments into their value string for request
 * parameters.
 */
package app.network.convert;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.charging.session.TokenId;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import x1.m.b.i;

public final class KeyConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        i.d(type, "type");
        i.d(annotations, "annotations");
        i.d(retrofit, "retrofit");
        // Any other type yields null, so Retrofit moves on to the next registered factory.
        if (!i.a(type, TokenId.class)) {
            return null;
        }
        return new Converter() {
            @Override
            public Object convert(Object obj) {
                return ((TokenId) obj).value;
            }
        };
    }
}

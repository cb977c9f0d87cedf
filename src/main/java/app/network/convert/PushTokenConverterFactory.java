/*
 * Retrofit converter factory that turns PushTokenEntity arguments into the string from getValue
 * for request parameters.
 */
package app.network.convert;

import com.brinobex.data.backend.model.PushTokenEntity;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import x1.m.b.i;

public final class PushTokenConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        i.d(type, "type");
        i.d(annotations, "annotations");
        i.d(retrofit, "retrofit");
        // Any other type yields null, which lets Retrofit try the next registered factory for that
        // parameter.
        if (!i.a(type, PushTokenEntity.class)) {
            return null;
        }
        return new Converter<PushTokenEntity, String>() {
            @Override
            public String convert(PushTokenEntity pushTokenEntity) {
                return pushTokenEntity.getValue();
            }
        };
    }
}

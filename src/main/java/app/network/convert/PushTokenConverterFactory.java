package app.network.convert;

import com.brinobex.data.backend.model.PushTokenEntity;

import d2.j;
import d2.y;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import x1.m.b.i;

/**
 * Converts a PushTokenEntity to its token string for request parameters; for any other type it
 * returns null, which defers to other factories.
 */
public final class PushTokenConverterFactory extends j.a {
    @Override
    public j<?, String> c(Type type, Annotation[] annotations, y retrofit) {
        i.d(type, "type");
        i.d(annotations, "annotations");
        i.d(retrofit, "retrofit");
        if (!i.a(type, PushTokenEntity.class)) {
            return null;
        }
        return new j<PushTokenEntity, String>() {
            @Override
            public String a(PushTokenEntity pushTokenEntity) {
                return pushTokenEntity.getValue();
            }
        };
    }
}

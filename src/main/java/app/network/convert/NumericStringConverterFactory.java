package app.network.convert;

import d2.j;
import d2.y;

import app.time.duration.AvaId;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import x1.m.b.i;

/**
 * Supplies a String converter only for AvaId; returning null lets other factories handle every
 * other type.
 */
public final class NumericStringConverterFactory extends j.a {
    @Override
    public j<?, String> c(Type type, Annotation[] annotations, y retrofit) {
        i.d(type, "type");
        i.d(annotations, "annotations");
        i.d(retrofit, "retrofit");
        if (!i.a(type, AvaId.class)) {
            return null;
        }
        return new j() {
            @Override
            public Object a(Object obj) {
                // The numeric value is sent as its decimal text, for example 42 becomes "42".
                return String.valueOf(((AvaId) obj).value);
            }
        };
    }
}

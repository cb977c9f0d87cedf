package app.network.convert;

import d2.j;
import d2.y;

import app.charging.session.CustomerId;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import x1.m.b.i;

/**
 * Converts CustomerId to its string value for request parameters; for any other type it returns
 * null, which leaves that type to other factories.
 */
public final class StringValueConverterFactory extends j.a {
    @Override
    public j<?, String> c(Type type, Annotation[] annotations, y retrofit) {
        i.d(type, "type");
        i.d(annotations, "annotations");
        i.d(retrofit, "retrofit");
        if (!i.a(type, CustomerId.class)) {
            return null;
        }
        return new j() {
            @Override
            public Object a(Object obj) {
                return ((CustomerId) obj).value;
            }
        };
    }
}

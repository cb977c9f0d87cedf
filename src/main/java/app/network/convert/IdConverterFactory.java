package app.network.convert;

import d2.j;
import d2.y;

import app.charging.session.Provider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import x1.m.b.i;

/**
 * Converts Provider to its value string for requests; for any other type it returns null, which
 * defers to the next factory.
 */
public final class IdConverterFactory extends j.a {
    @Override
    public j<?, String> c(Type type, Annotation[] annotations, y retrofit) {
        i.d(type, "type");
        i.d(annotations, "annotations");
        i.d(retrofit, "retrofit");
        if (!i.a(type, Provider.class)) {
            return null;
        }
        return new j() {
            @Override
            public Object a(Object obj) {
                return ((Provider) obj).value;
            }
        };
    }
}

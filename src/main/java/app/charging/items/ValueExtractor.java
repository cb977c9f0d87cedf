/*
 * Function that unwraps an Optional. Some yields its value, while any other Optional or a null
 * argument yields null, since instanceof is false for null. A non-Optional argument throws
 * ClassCastException at the cast. INSTANCE is a single shared instance created when the class
 * loads.
 */
package app.charging.items;

import app.optional.Optional;

public final class ValueExtractor<I, O> implements androidx.arch.core.util.Function<I, O>
{
    public static final ValueExtractor INSTANCE;
    
    @Override
    public Object apply(final Object obj) {
        final Optional optional = (Optional)obj;
        final Object o = null;
        Optional.Some entity;
        if (!(optional instanceof Optional.Some)) {
            entity = null;
        }
        else {
            entity = (Optional.Some)optional;
        }
        Object value = o;
        if (entity != null) {
            value = entity.value;
        }
        return value;
    }
    
    static {
        INSTANCE = new ValueExtractor<Object, Object>();
    }
}

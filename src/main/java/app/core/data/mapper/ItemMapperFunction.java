/*
 * Wraps a Mapper as a one-argument Kotlin function, so one item can go to code that expects a
 * Function1. invoke delegates straight to map.
 */
package app.core.data.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemMapperFunction extends Lambda implements Function1 {
    public final Mapper mapper;

    public ItemMapperFunction(Mapper mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        return this.mapper.map(item);
    }
}

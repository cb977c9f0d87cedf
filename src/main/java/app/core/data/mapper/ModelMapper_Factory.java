/*
 * Creates a new ModelMapper on every get call. INSTANCE is one shared factory.
 */
package app.core.data.mapper;

public final class ModelMapper_Factory implements w1.a.a {
    public static final ModelMapper_Factory INSTANCE = new ModelMapper_Factory();

    @Override
    public Object get() {
        return new ModelMapper();
    }
}

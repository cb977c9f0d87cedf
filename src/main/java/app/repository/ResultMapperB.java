/*
 * Shared stateless mapper that ignores its Required input and always reports the charge point
 * configuration as finished and applied.
 */
package app.repository;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class ResultMapperB<T, R> implements Function {
    public static final ResultMapperB INSTANCE = new ResultMapperB<>();

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((Required) obj, "it");
        return ChargePointConfigurationRepositoryImpl.ConfigurationResult.Finished.Applied.INSTANCE;
    }
}

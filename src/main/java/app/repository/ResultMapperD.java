/*
 * Shared stateless mapper that ignores its Required input and always reports the configuration as
 * finished, not applied and rejected.
 */
package app.repository;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class ResultMapperD<T, R> implements Function {
    public static final ResultMapperD INSTANCE = new ResultMapperD<>();

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((Required) obj, "it");
        return ChargePointConfigurationRepositoryImpl.ConfigurationResult.Finished.NotApplied.Rejected.INSTANCE;
    }
}

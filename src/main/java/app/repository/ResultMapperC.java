/*
 * Shared stateless mapper that ignores its Required input and always reports the write result
 * group as completed, through one shared instance.
 */
package app.repository;

import app.optional.Required;
import app.repository.RequestResult;
import io.reactivex.functions.Function;

public final class ResultMapperC<T, R> implements Function {
    public static final ResultMapperC INSTANCE = new ResultMapperC<>();

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((Required) obj, "it");
        return RequestResult.WriteResultGroup.Completed.INSTANCE;
    }
}

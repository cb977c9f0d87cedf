/*
 * Shared stateless mapper that ignores its Required input and always yields the reserve result
 * group singleton, so one instance serves every caller.
 */
package app.repository;

import app.optional.Required;
import app.repository.RequestResult;
import io.reactivex.functions.Function;

final public class ResultMapperA<T, R> implements Function {
    public static  final  ResultMapperA INSTANCE = new ResultMapperA<>();

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((Required) obj, "it");
        return RequestResult.ReserveResultGroup.INSTANCE;
    }
}

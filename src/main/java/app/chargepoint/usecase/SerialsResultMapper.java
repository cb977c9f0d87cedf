/*
 * Translates the shared SerialResult states into SerialLoader results, for use as a map() step on
 * the serials stream.
 */
package app.chargepoint.usecase;

import app.common.state.SerialResult;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

/**
 * Maps {@link SerialResult} values to {@link SerialLoader.SerialResult}.
 */
public final class SerialsResultMapper<T, R> implements Function {
    /**
     * The mapper holds no state, so one shared instance is passed to every map() call.
     */
    public static final SerialsResultMapper INSTANCE = new SerialsResultMapper();


    @Override
    public final Object apply(Object obj) {
        SerialResult serialResult = (SerialResult) obj;
        x1.m.b.i.d(serialResult, "result");
        // Success is tested by type because it carries a serial; the other cases are singletons
        // compared by equality.
        if (serialResult instanceof SerialResult.Success) {
            // Only the success case carries a serial, which goes into Success.
            return new SerialLoader.SerialResult.Success(((SerialResult.Success) serialResult).getSerial());
        }
        if (x1.m.b.i.a(serialResult, SerialResult.SerialResultLoading.INSTANCE)) {
            return SerialLoader.SerialResult.Unknown.INSTANCE;
        }
        if (x1.m.b.i.a(serialResult, SerialResult.SerialResultError.INSTANCE)) {
            return SerialLoader.SerialResult.Loading.INSTANCE;
        }
        // Any other SerialResult throws, and inside map() that becomes an error signal on the
        // stream.
        throw new NoWhenBranchMatchedException();
    }
}

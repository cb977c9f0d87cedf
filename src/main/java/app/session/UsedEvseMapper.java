/*
 * Converts a session lookup result into a UsedEvse that keeps its id. Found carries its EVSE as
 * Required.Present, and Missing becomes Required.Missing.
 */
package app.session;

import app.optional.Required;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

/**
 * Maps the {@link SessionResult} to the matching {@link UsedEvse}.
 */
public final class UsedEvseMapper<T, R> implements Function {
    public static final UsedEvseMapper INSTANCE = new UsedEvseMapper<>();

    @Override
    public Object apply(Object o) {
        SessionResult result = (SessionResult) o;
        UsedEvse usedEvse;
        if (result instanceof SessionResult.Found) {
            usedEvse = new UsedEvse(result.getId(), new Required.Present<>(((SessionResult.Found) result).evse));
        } else {
            // Any other SessionResult subtype fails the stream with NoWhenBranchMatchedException
            // rather than producing a UsedEvse.
            if (!(result instanceof SessionResult.Missing)) {
                throw new NoWhenBranchMatchedException();
            }
            usedEvse = new UsedEvse(result.getId(), Required.Missing.INSTANCE);
        }
        return usedEvse;
    }
}

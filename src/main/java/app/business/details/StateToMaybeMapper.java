/*
 * Converts an Optional into a Maybe: a present value is emitted once, and an absent value gives an
 * empty Maybe that completes without emitting.
 */
package app.business.details;

import app.optional.Optional;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class StateToMaybeMapper<T, R> implements Function {
    public static final StateToMaybeMapper INSTANCE = new StateToMaybeMapper<>();

    @Override
    public Object apply(Object obj) {
        io.reactivex.Maybe mVar;
        Optional optional = (Optional) obj;
        if (optional instanceof Optional.Some) {
            // Maybe.just rejects null, so a Some holding null fails here. Any Optional that is
            // neither Some nor None throws.
            mVar = io.reactivex.Maybe.just(((Optional.Some) optional).value);
        } else if (Intrinsics.areEqual(optional, Optional.None.INSTANCE)) {
            mVar = MaybeEmpty.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return mVar;
    }
}

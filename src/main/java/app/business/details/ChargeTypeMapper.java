/*
 * Maps a feature flag state to a Single that carries the EmailResult given at construction.
 */
package app.business.details;

import app.account.EmailResult;
import app.charging.session.FlagState;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ChargeTypeMapper<T, R> implements Function {
    public final EmailResult parent;

    @Override
    public Object apply(Object o) {
        FlagState state = (FlagState) o;
        Single single;
        // Disabled and Enabled both give Single.just of the same result. Any other FlagState
        // throws NoWhenBranchMatchedException, which fails the surrounding stream.
        if (Objects.equals(state, FlagState.Disabled.INSTANCE)) {
            single = Single.just(parent);
        } else {
            if (!Objects.equals(state, FlagState.Enabled.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            single = Single.just(parent);
        }
        return single;
    }

    public ChargeTypeMapper(EmailResult parent) {
        this.parent = parent;
    }
}

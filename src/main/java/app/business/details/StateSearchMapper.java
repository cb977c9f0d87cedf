/*
 * Rx mapper that turns a login intent into the outcome of LoginView2.login for that intent. The
 * success value first goes to an ActionDispatcher built around this mapper. It is kept only if
 * IsOkPredicate passes, then mapped together with the original intent by ActionMapper.
 */
package app.business.details;

import androidx.annotation.NonNull;

import app.presentation.LoginView2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class StateSearchMapper<T, R> implements
        Function<LoginView2.LoginIntent, Object> {

    public final MoreViewModel viewModel;
    public final LoginView2 state;

    public StateSearchMapper(final MoreViewModel viewModel, final LoginView2 state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object apply(final LoginView2.LoginIntent it) {
        // The local named state shadows the field; this.state below is the LoginView2.
        @NonNull final LoginView2.LoginIntent state = it;
        Intrinsics.checkNotNullParameter(state, "state");
        // Returns the stream, not a value. After filter it is a Maybe that completes empty when
        // the predicate rejects the login result.
        return this.state
                .login(state)
                .doOnSuccess(new ActionDispatcher<>(this))
                .filter(IsOkPredicate.INSTANCE)
                .map(new ActionMapper<>(state));
    }
}

/*
 * Chooses the card stream for a user. A Customer gets the source's lazily held stream, and an
 * AnonymousUser gets ObservableNever, which never emits or terminates.
 */
package app.session;

import app.charging.session.User;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

public final class SelectCardsObservable<T, R> implements Function {
    public final UserStateSource source;

    @Override
    public Object apply(Object o) {
        User user = (User) o;
        Observable observable;
        x1.m.b.i.d(user, "it");
        if (user instanceof User.Customer) {
            observable = (Observable) source.cachedStreamLazy.getValue();
        } else if (user instanceof User.AnonymousUser) {
            observable = ObservableNever.INSTANCE;
        } else {
            // Reached only for a User subtype other than Customer and AnonymousUser.
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return observable;
    }

    public SelectCardsObservable(UserStateSource source) {
        this.source = source;
    }
}

/*
 * Callable bound to a MoreViewModel: invoke forwards its input, with that model as receiver, to
 * MoreViewModel.observeUser and returns the resulting Single<Boolean>. The name and signature
 * given to super are only reference metadata.
 */
package app.business.details;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoginPredicateFunction extends FunctionReferenceImpl implements Function1 {
    public LoginPredicateFunction(MoreViewModel moreViewModel) {
        super(1, moreViewModel, MoreViewModel.class, "loginPredicate", "loginPredicate(Ljava/lang/Object;)Lio/reactivex/Single;", 0);
    }

    @Override
    public io.reactivex.Single<Boolean> invoke(Object obj) {
        x1.m.b.i.d(obj, "p1");
        return MoreViewModel.observeUser((MoreViewModel) this.receiver, obj);
    }
}

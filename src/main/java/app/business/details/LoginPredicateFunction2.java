/*
 * Kotlin function-reference wrapper for MoreViewModel's loginPredicate. invoke null-checks its
 * argument and calls MoreViewModel.observeUser on the bound receiver, returning that
 * Single<Boolean>.
 */
package app.business.details;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPredicateFunction2 extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Single<Boolean> invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "p1");
        return MoreViewModel.observeUser((MoreViewModel) receiver, obj);
    }

    public LoginPredicateFunction2(MoreViewModel moreViewModel) {
        super(1, moreViewModel, MoreViewModel.class, "loginPredicate", "loginPredicate(Ljava/lang/Object;)Lio/reactivex/Single;", 0);
    }
}

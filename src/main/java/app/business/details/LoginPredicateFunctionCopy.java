/*
 * Function-reference wrapper with the same shape as LoginPredicateFunction2. It null-checks the
 * argument, then returns MoreViewModel.observeUser applied to the bound MoreViewModel receiver.
 */
package app.business.details;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPredicateFunctionCopy extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Single<Boolean> invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "p1");
        return MoreViewModel.observeUser((MoreViewModel) receiver, obj);
    }

    public LoginPredicateFunctionCopy(MoreViewModel moreViewModel) {
        super(1, moreViewModel, MoreViewModel.class, "loginPredicate", "loginPredicate(Ljava/lang/Object;)Lio/reactivex/Single;", 0);
    }
}

/*
 * Stateless filter that accepts a login result only when it is a Failure, so ErrorValueExtractor's
 * cast then succeeds.
 */
package app.business.details;

import io.reactivex.functions.Predicate;

public final class IsLoadedPredicate<T> implements Predicate {
    public static final IsLoadedPredicate INSTANCE = new IsLoadedPredicate<>();

    @Override
    public boolean test(Object obj) {
        LoginModel.Result result = (LoginModel.Result) obj;
        return result instanceof LoginModel.Result.Failure;
    }
}

/*
 * Pulls the error value out of a login result. The input must be a Failure, which
 * IsLoadedPredicate checks; any other input makes the cast throw.
 */
package app.business.details;

import io.reactivex.functions.Function;

public final class ErrorValueExtractor<T, R> implements Function {
    public static final ErrorValueExtractor INSTANCE = new ErrorValueExtractor<>();

    @Override
    public Object apply(Object obj) {
        LoginModel.Result result = (LoginModel.Result) obj;
        return ((LoginModel.Result.Failure) result).error.value;
    }
}

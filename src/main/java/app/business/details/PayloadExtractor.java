/*
 * Keeps only the login result from a pair and drops the first element; a second element of any
 * other type makes the cast throw.
 */
package app.business.details;

import io.reactivex.functions.Function;

public final class PayloadExtractor<T, R> implements Function {
    public static final PayloadExtractor INSTANCE = new PayloadExtractor<>();

    @Override
    public Object apply(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        return (LoginModel.Result) pair.getSecond();
    }
}

/*
 * Unwraps the CustomerDetails held by a Required.Present. It must follow PresentUserPredicate,
 * because any other Required value fails the cast.
 */
package app.repository;

import app.charging.session.CustomerDetails;
import app.optional.Required;

import io.reactivex.functions.Function;

public final class PresentUserMapper<T, R> implements Function {
    public static final PresentUserMapper INSTANCE = new PresentUserMapper<>();

    @Override
    public final Object apply(Object obj) {
        Required required = (Required) obj;
        return (CustomerDetails) ((Required.Present) required).value;
    }
}

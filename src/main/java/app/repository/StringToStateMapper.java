/*
 * Ignores the id it is given and always returns EmptyToken; INSTANCE is one raw shared instance,
 * usable for any input type.
 */
package app.repository;

import app.subscription.interest.ChargeTokenState;

import io.reactivex.functions.Function;

/**
 * The id of a subscription the backend has dropped means the (empty) interest list is in force:
 * a success.
 */
public final class StringToStateMapper<T> implements Function<T, ChargeTokenState> {
    public static final StringToStateMapper INSTANCE = new StringToStateMapper();

    @Override
    public ChargeTokenState apply(T unsubscribedId) {
        return ChargeTokenState.EmptyToken.INSTANCE;
    }
}

/*
 * Shared predicate that passes only sync states that are ChargeTokenSyncResult instances,
 * subclasses included. Other states are dropped, and a non-state input fails the cast.
 */
package app.repository;

import io.reactivex.functions.Predicate;

public final class SuccessFilter<T> implements Predicate {
    public static final SuccessFilter INSTANCE = new SuccessFilter<>();

    @Override
    public boolean test(Object o) {
        ChargeTokenSync.ChargeTokenSyncState it = (ChargeTokenSync.ChargeTokenSyncState) o;
        return it instanceof ChargeTokenSync.ChargeTokenSyncState.ChargeTokenSyncResult;
    }
}

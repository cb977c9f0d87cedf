/*
 * Turns off the card selector's loading state when called, whatever its two arguments hold.
 * Neither argument is read.
 */
package app.charging2;

import io.reactivex.functions.BiConsumer;

public final class SessionErrorHandler<T1, T2> implements BiConsumer {
    public final StartSessionMapper owner;

    public SessionErrorHandler(StartSessionMapper startSessionMapper) {
        this.owner = startSessionMapper;
    }

    @Override
    public void accept(Object o, Object o1) {
        this.owner.chargeCardSelector.setLoading(false);
    }
}

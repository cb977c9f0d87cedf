/*
 * Callable that reads the current token entity from the localStore of its TokenManager owner.
 * TokenManager wraps it in Single.fromCallable, so each subscription reads storage again.
 */
package app.network.auth;

import java.util.concurrent.Callable;

public final class LocalTokenLoader<V> implements Callable {
    public final int index;
    public final Object owner;

    public LocalTokenLoader(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object call() {
        // Index 0 feeds the refresh chain and index 1 feeds the current-or-refreshed chain; both
        // read the same store.
        switch (this.index) {
            case 0:
                return ((TokenManager) this.owner).localStore.get();
            case 1:
                return ((TokenManager) this.owner).localStore.get();
            default:
                throw null;
        }
    }
}

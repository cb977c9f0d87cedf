package app.account;

import io.reactivex.Completable;

/**
 * Two separate sync operations.
 */
public interface SyncCompletables {
    b syncFirst();

    b syncSecond();
}

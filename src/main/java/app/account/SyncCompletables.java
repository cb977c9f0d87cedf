/*
 * Contract exposing two separate sync steps, each as its own Completable.
 */
package app.account;

import io.reactivex.Completable;

public interface SyncCompletables {
    Completable syncFirst();

    Completable syncSecond();
}

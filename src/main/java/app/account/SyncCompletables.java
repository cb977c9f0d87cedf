package app.account;

import v1.c.b;

/**
 * Two separate sync operations.
 */
public interface SyncCompletables {
    b syncFirst();

    b syncSecond();
}

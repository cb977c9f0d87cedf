package app.account;

/**
 * Returns a completable.
 */
public interface SessionUpdateAction {
    v1.c.b invoke();
}

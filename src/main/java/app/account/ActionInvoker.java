package app.account;

import app.error.AppException;
import kotlin.Unit;
import v1.c.x;

/**
 * Invokes an action that emits Unit.
 */
public interface ActionInvoker {
    x<Unit> invoke();

    public static final class NoOpAction extends AppException {
    }
}

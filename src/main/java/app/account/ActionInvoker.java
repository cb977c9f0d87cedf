/*
 * Contract for an action that runs as a Single of Unit, plus the NoOpAction exception type.
 */
package app.account;

import app.error.AppException;
import kotlin.Unit;
import io.reactivex.Single;

public interface ActionInvoker {
    Single<Unit> invoke();

    public static final class NoOpAction extends AppException {
    }
}

/*
 * Contract for an action whose single result is a Boolean.
 */
package app.account;

import io.reactivex.Single;

public interface BooleanAction {
    Single<Boolean> invoke();
}

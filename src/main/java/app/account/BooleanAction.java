package app.account;

import v1.c.x;

/**
 * Action that yields a single Boolean.
 */
public interface BooleanAction {
    x<Boolean> invoke();
}

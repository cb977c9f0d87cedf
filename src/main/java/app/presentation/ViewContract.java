/*
 * Interface that adds nothing beyond the inherited Action contract.
 */
package app.presentation;

import g.a.b.a.events.Action;

public interface ViewContract extends Action {
}

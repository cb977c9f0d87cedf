/*
 * Marker type: an Action with no members of its own.
 */
package app.presentation;

import g.a.b.a.events.Action;

public interface ScreenContract extends Action {
}

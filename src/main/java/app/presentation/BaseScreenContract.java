/*
 * Marker interface that inherits Action and adds no members of its own.
 */
package app.presentation;

import app.presentation.events.Action;

public interface BaseScreenContract extends Action {
}

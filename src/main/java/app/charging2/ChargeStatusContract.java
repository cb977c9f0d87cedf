/*
 * Declares a view contract fixed to ToolbarView, with no members of its own.
 */
package app.charging2;

import app.presentation.ToolbarView;

public interface ChargeStatusContract extends ViewContract<ToolbarView> {
}

/*
 * A single-method callback that receives a StateHolder.UiAction.
 */
package app.ui.observers;

import app.business.details.StateHolder;

public interface CardErrorListener {

    void onCardError(StateHolder.UiAction uiAction);
}

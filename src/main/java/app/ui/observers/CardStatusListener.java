/*
 * A single-method callback that receives a StateHolder.ProgressIndicator.
 */
package app.ui.observers;

import app.business.details.StateHolder;

public interface CardStatusListener {

    void onCardStatus(StateHolder.ProgressIndicator progressIndicator);
}

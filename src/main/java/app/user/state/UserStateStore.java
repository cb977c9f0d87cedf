/*
 * Contract for remembering the last viewed screen and for reading or observing the user's current
 * ActionState.
 */
package app.user.state;

import app.ui.action.ActionState;

import io.reactivex.Observable;

public interface UserStateStore {
   void trackScreen(String screenName);

   String getLastScreenName();

   Observable<ActionState> observeState();

   ActionState currentState();
}

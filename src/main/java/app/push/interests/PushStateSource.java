/*
 * Declares a stream of the current interest subscription state.
 */
package app.push.interests;

import app.subscription.interest.InterestState;

import io.reactivex.Observable;

public interface PushStateSource {
    Observable<InterestState> getPushState();
}

/*
 * Declares subscribing the stored push token to the given interests.
 */
package app.push.interests;

public interface InterestsSubscriber {
    io.reactivex.Completable subscribeToInterests(String[] interests);
}

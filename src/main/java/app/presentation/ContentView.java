/*
 * Implementations supply the countdown as an RxJava Observable of Long seconds, show plain String
 * messages, and end their subscriptions in destroy.
 */
package app.presentation;

import io.reactivex.Observable;

/**
 * Content screen contract: a countdown of the remaining seconds, a message line, and teardown.
 */
public interface ContentView {
    /**
     * Emits the seconds left before the content refreshes.
     */
    Observable<Long> countdownEvents();

    void showMessage(String message);

    /**
     * Releases the view's subscriptions; nothing is shown afterwards.
     */
    void destroy();
}

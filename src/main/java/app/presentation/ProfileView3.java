/*
 * Profile contract with tick and countdown streams of Long. It has loading, hide, item-list and
 * message commands, and extends no other interface.
 */
package app.presentation;

import app.charging.model.TimedStream;

import io.reactivex.Observable;

import java.util.List;

public interface ProfileView3 {
    void hideContent();

    Observable<Long> tickEvents();

    void setProfileLoading(boolean loading);

    void showItems(List<TimedStream> list);

    void showMessage(String message);

    Observable<Long> countdownEvents();
}

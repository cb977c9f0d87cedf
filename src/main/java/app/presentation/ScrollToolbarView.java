/*
 * Combines ActionBaseView, ContextHolder and ProfileView3 with a UiEvent stream and scroll
 * positions reported as pairs of integers.
 */
package app.presentation;

import com.brinobex.presentation.view.event.UiEvent;

import g.a.b.a.events.ContextHolder;
import io.reactivex.Observable;

public interface ScrollToolbarView extends ActionBaseView, ContextHolder, ProfileView3 {
    Observable<UiEvent> events();

    Observable<kotlin.Pair<Integer, Integer>> scrollPositions();
}

/*
 * View contract joining ContentView, ContextHolder and ProfileView3 and adding a stream of UiEvent
 * values.
 */
package app.presentation;

import g.a.b.a.events.ContextHolder;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;

public interface EventsView extends ContentView, ContextHolder, ProfileView3 {
    Observable<UiEvent> events();
}

/*
 * Contract that turns a string resource id into a stream of UiEvent values.
 */
package g.a.b.a.events;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;

public interface UiEventSource {
    Observable<UiEvent> observeMessage(int titleId);
}

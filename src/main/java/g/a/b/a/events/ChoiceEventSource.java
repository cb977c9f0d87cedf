/*
 * Contract for a UiEvent stream driven by a message resource id.
 */
package g.a.b.a.events;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;

public interface ChoiceEventSource {
    Observable<UiEvent> observeChoice(int messageId);
}

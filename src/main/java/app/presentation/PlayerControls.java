/*
 * Control view contract that combines retry, UI and choice event sources with back and dismiss
 * streams. It holds a Phase that callers read with getState and change with setPhase.
 */
package app.presentation;

import com.brinobex.presentation.view.event.UiEvent;

import g.a.b.a.events.ChoiceEventSource;
import g.a.b.a.events.RetryEventSource;
import g.a.b.a.events.UiEventSource;
import io.reactivex.Observable;

public interface PlayerControls extends BaseView, SubscriptionView, RetryEventSource, UiEventSource, ChoiceEventSource {

    public enum Phase {
        HIDDEN,
        START,
        START_IN_PROGRESS,
        STOP,
        STOP_IN_PROGRESS
    }

    Observable<UiEvent> backEvents();

    Observable<UiEvent> dismissEvents();

    Phase getState();

    void setPhase(Phase phase);
}

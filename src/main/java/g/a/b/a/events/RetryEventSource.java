/*
 * Contract for a UiEvent stream that offers a retry, keyed by message id.
 */
package g.a.b.a.events;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;

public interface RetryEventSource {
    Observable<UiEvent> observeRetry(int msgId);
}

/*
 * Stateless RxJava predicate, shared through INSTANCE, used to filter a stream of UI events.
 */
package app.business.details;

import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Predicate;

/**
 * Passes only the retry events of an error dialog, so a dismissal opens nothing.
 */
public final class ErrorEventSelector<T> implements Predicate {
    public static final ErrorEventSelector INSTANCE = new ErrorEventSelector<>();

    @Override
    public boolean test(Object o) {
        // This is a raw Predicate, so anything other than a UiEvent fails here with a
        // ClassCastException.
        UiEvent uiEvent = (UiEvent) o;
        x1.m.b.i.d(uiEvent, "event");
        return x1.m.b.i.a(uiEvent, UiEvent.RETRY);
    }
}

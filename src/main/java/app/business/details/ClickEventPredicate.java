package app.business.details;

import com.brinobex.presentation.view.event.UiEvent;

/**
 * Passes only click events.
 */
public final class ClickEventPredicate<T> implements v1.c.h0.m {
    public static final ClickEventPredicate INSTANCE = new ClickEventPredicate<>();

    @Override
    public boolean test(Object o) {
        UiEvent uiEvent = (UiEvent) o;
        x1.m.b.i.d(uiEvent, "event");
        return x1.m.b.i.a(uiEvent, UiEvent.CLICK);
    }
}

/*
 * Stateless RxJava predicate that tests each UiEvent against UiEvent.CLICK. Since it keeps no
 * state, the one shared INSTANCE serves every stream, and an input that is not a UiEvent fails the
 * cast with ClassCastException.
 */
package app.business.details;

import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Predicate;

public final class ClickEventPredicate<T> implements Predicate {
    public static final ClickEventPredicate INSTANCE = new ClickEventPredicate<>();

    @Override
    public boolean test(Object o) {
        UiEvent uiEvent = (UiEvent) o;
        x1.m.b.i.d(uiEvent, "event");
        return x1.m.b.i.a(uiEvent, UiEvent.CLICK);
    }
}

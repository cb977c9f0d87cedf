/*
 * Adapts MenuView.showPage into a one-argument function, so a stream of session outcomes can call
 * the view directly.
 */
package app.charging2;

import app.charging.model.SessionsOutcome;
import app.presentation.MenuView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to the view's showPage: each session-history state is shown as it comes.
 */
public final class ViewStateConsumer extends FunctionReferenceImpl implements Function1 {
    public ViewStateConsumer(MenuView receiver) {
        // Arity 1, the receiving view, the declaring class, the method name and its JVM signature:
        // showPage takes a SessionsOutcome and returns void.
        super(1, receiver, MenuView.class, "showPage", "showPage(Lapp/charging/model/SessionsOutcome;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        ((MenuView) this.receiver).showPage((SessionsOutcome) value);
        // Returns Unit once the page is shown. A value other than a SessionsOutcome fails the cast
        // above.
        return Unit.INSTANCE;
    }
}

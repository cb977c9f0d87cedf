/*
 * Kotlin callback that passes each SessionsOutcome straight to the menu view's showPage and
 * returns Unit; it keeps no state of its own.
 */
package app.charging2;

import app.charging.model.SessionsOutcome;
import app.presentation.MenuView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionsOutcomeHandler extends Lambda<Unit> implements Function1<SessionsOutcome, Unit> {
    public final MenuView view;

    public SessionsOutcomeHandler(MenuView menuView) {
        super(1);
        this.view = menuView;
    }

    @Override
    public Unit invoke(SessionsOutcome obj) {
        SessionsOutcome sessionsOutcome = (SessionsOutcome) obj;

        MenuView menuView = this.view;
        x1.m.b.i.c(sessionsOutcome, "it");

        menuView.showPage(sessionsOutcome);

        return Unit.INSTANCE;
    }
}

/*
 * A Kotlin one-argument function object that ignores its argument, forwards the item fixed at
 * construction to SessionHistoryHolder2.clicksRelay, and returns Unit.
 */
package app.ui.holders;

import app.business.items.SessionHomeHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Publishes the bound history item when its row is clicked.
public final class SessionHistoryItemClick extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SessionHomeHistoryItem item;

    @Override
    public Unit invoke(Object o) {
        SessionHistoryHolder2.clicksRelay.accept(item);
        return Unit.INSTANCE;
    }

    public SessionHistoryItemClick(SessionHomeHistoryItem item) {
        // The 1 passed to Lambda is the function's arity, matching Function1's single parameter.
        super(1);
        this.item = item;
    }
}

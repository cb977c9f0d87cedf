/*
 * Captures one SessionPublicHistoryItem and pushes that same item into the static
 * SessionHistoryHolder.relay each time it is invoked. The click argument itself is ignored.
 */
package app.ui.holders;

import app.business.items.SessionPublicHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionClickAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SessionPublicHistoryItem item;

    public SessionClickAction(SessionPublicHistoryItem sessionPublicHistoryItem) {
        super(1);
        this.item = sessionPublicHistoryItem;
    }

    @Override
    public Unit invoke(Object obj) {
        SessionHistoryHolder.relay.accept(item);
        return Unit.INSTANCE;
    }
}

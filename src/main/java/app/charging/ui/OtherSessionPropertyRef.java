/*
 * Kotlin property reference to the session property of SessionHomeHistoryItem, shared through
 * sessionRef. The name and getter signature describe it for reflection, while get() reads the
 * field directly.
 */
package app.charging.ui;

import app.business.items.SessionHomeHistoryItem;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class OtherSessionPropertyRef extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 sessionRef = new OtherSessionPropertyRef();

    public OtherSessionPropertyRef() {
        super(SessionHomeHistoryItem.class, "session", "getSession()Lcom/brinobex/domain/model/SettledSession;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SessionHomeHistoryItem) obj).session;
    }
}

/*
 * Kotlin property reference to the session property of SessionPublicHistoryItem, shared through
 * sessionRef. The name and getter signature serve reflection, while get() reads the field
 * directly.
 */
package app.charging.ui;

import app.business.items.SessionPublicHistoryItem;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SessionPropertyRef extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 sessionRef = new SessionPropertyRef();

    public SessionPropertyRef() {
        super(SessionPublicHistoryItem.class, "session", "getSession()Lcom/brinobex/domain/model/SettledSession;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SessionPublicHistoryItem) obj).session;
    }
}

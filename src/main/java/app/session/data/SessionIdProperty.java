/*
 * Kotlin property reference to the id getter of SessionStatusMessage; IdExtractor reads ids
 * through INSTANCE, and get throws ClassCastException for any other type.
 */
package app.session.data;

import com.brinobex.data.local.model.SessionStatusMessage;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class SessionIdProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new SessionIdProperty();

    public SessionIdProperty() {
        super(SessionStatusMessage.class, "id", "getId()Lcom/brinobex/domain/type/SessionId;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SessionStatusMessage) obj).getId();
    }
}

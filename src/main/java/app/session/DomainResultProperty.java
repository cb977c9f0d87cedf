/*
 * Property reference that reads the result field of a BackendStatusEntity; the shared INSTANCE can
 * be passed wherever a one-argument property getter is expected.
 */
package app.session;

import app.charging.session.BackendStatusEntity;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DomainResultProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 INSTANCE = new DomainResultProperty();

    @Override
    public Object get(Object obj) {
        BackendStatusEntity backendStatusEntity = (BackendStatusEntity)obj;
        return backendStatusEntity.result;
    }

    public DomainResultProperty() {
        super(BackendStatusEntity.class, "result", "getResult()Lcom/brinobex/domain/model/PrivateResult;", 0);
    }
}

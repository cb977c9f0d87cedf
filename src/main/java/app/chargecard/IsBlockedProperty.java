/*
 * Kotlin reference to the isBlocked property of ChargerState.Present; get reads the blocked field
 * of the passed card and boxes it, and an argument of another type throws ClassCastException.
 */
package app.chargecard;

import app.charging.session.ChargerState;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class IsBlockedProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new IsBlockedProperty();

    public IsBlockedProperty() {
        super(ChargerState.Present.class, "isBlocked", "isBlocked()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((ChargerState.Present) obj).blocked);
    }
}

/*
 * Kotlin property reference to LabelInputChange.text. get casts the incoming object and returns
 * its text field, and textProperty holds the one shared instance.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HeadingProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 textProperty = new HeadingProperty();

    public HeadingProperty() {
        // These arguments are the reflective description: declaring class, property name and
        // getter signature.
        super(LabelInputHolder.LabelInputChange.class, "text", "getText()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((LabelInputHolder.LabelInputChange) obj).text;
    }
}

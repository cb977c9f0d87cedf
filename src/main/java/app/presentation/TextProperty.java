/*
 * Kotlin property reference to LabelInputChange.text. get casts its argument to
 * LabelInputHolder.LabelInputChange and returns that text field, and TEXT_PROPERTY holds one
 * shared instance.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TextProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 TEXT_PROPERTY = new TextProperty();

    public TextProperty() {
        super(LabelInputHolder.LabelInputChange.class, "text", "getText()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((LabelInputHolder.LabelInputChange) obj).text;
    }
}

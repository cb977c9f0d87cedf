/*
 * Kotlin property reference to LabelInputChange.text, behaving the same as TextProperty. get casts
 * its argument and returns its text, and TEXT_PROPERTY holds one shared instance.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TextValueProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 TEXT_PROPERTY = new TextValueProperty();

    public TextValueProperty() {
        super(LabelInputHolder.LabelInputChange.class, "text", "getText()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((LabelInputHolder.LabelInputChange) obj).text;
    }
}

/*
 * Holds one Kotlin property-reference instance in TEXT_PROPERTY that reads a label input change's
 * text field.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder.LabelInputChange;
import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference to the text of a {@link LabelInputChange}. */
public final class TextOfItemProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 TEXT_PROPERTY = new TextOfItemProperty();

    @Override
    public final Object get(Object obj) {
        // A non-LabelInputChange argument fails with ClassCastException.
        return ((LabelInputChange) obj).text;
    }

    public TextOfItemProperty() {
        super(LabelInputChange.class, "text", "getText()Ljava/lang/String;", 0);
    }
}

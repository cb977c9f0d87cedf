/*
 * Holds one Kotlin property-reference instance in TEXT_PROPERTY, so callers share a single reader
 * of the text field.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder.LabelInputChange;
import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference to the text of a {@link LabelInputChange}. */
public final class ItemTextProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 TEXT_PROPERTY = new ItemTextProperty();

    @Override
    public final Object get(Object obj) {
        // Reads the field directly. An argument that is not a LabelInputChange throws
        // ClassCastException.
        return ((LabelInputChange) obj).text;
    }

    public ItemTextProperty() {
        super(LabelInputChange.class, "text", "getText()Ljava/lang/String;", 0);
    }
}

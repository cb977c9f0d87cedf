/*
 * Kotlin property reference to LabelInputChange.text. The shared instance in textProperty casts
 * whatever get receives to LabelInputChange and returns its text field.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DescriptionProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 textProperty = new DescriptionProperty();

    public DescriptionProperty() {
        // The class, the property name and its JVM getter signature are the metadata reflection
        // reports.
        super(LabelInputHolder.LabelInputChange.class, "text", "getText()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((LabelInputHolder.LabelInputChange) obj).text;
    }
}

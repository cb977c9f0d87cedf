/*
 * Kotlin property reference to the text of a LabelInputChange. The textProperty singleton's get
 * casts its argument and returns the text field.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class NameProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 textProperty = new NameProperty();

    public NameProperty() {
        // The class, the name text and the JVM getter signature are what reflection sees for this
        // reference.
        super(LabelInputHolder.LabelInputChange.class, "text", "getText()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((LabelInputHolder.LabelInputChange) obj).text;
    }
}

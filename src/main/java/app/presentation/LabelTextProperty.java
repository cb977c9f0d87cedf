/*
 * Holds one shared property reference. ItemTextMapper.apply calls its get to turn each label input
 * change into its text.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder.LabelInputChange;
import kotlin.jvm.internal.PropertyReference1Impl;

/** Property reference to the text of a {@link LabelInputChange}. */
public final class LabelTextProperty extends PropertyReference1Impl {
    public static final kotlin.reflect.KProperty1 TEXT_PROPERTY = new LabelTextProperty();

    @Override
    public final Object get(Object obj) {
        // A non-LabelInputChange argument throws ClassCastException, which surfaces through
        // ItemTextMapper.apply.
        return ((LabelInputChange) obj).text;
    }

    public LabelTextProperty() {
        super(LabelInputChange.class, "text", "getText()Ljava/lang/String;", 0);
    }
}

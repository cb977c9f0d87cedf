package app.presentation;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;

/** Maps a label input change to its text; the given function is not used. */
public final class ItemTextMapper implements Function {

    /**
     * The function argument is ignored; mapping always goes through the shared text property.
     */
    public ItemTextMapper(Function1 function1) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((PropertyReference1Impl) LabelTextProperty.TEXT_PROPERTY).get(obj);
    }
}

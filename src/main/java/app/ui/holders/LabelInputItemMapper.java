/*
 * RxJava mapper that pairs each incoming text with the item fixed at construction, producing a
 * LabelInputChange.
 */
package app.ui.holders;

import app.ui.holders.LabelInputHolder.LabelInputChange;
import app.business.items.LabelInputTextItem;

import io.reactivex.functions.Function;

public final class LabelInputItemMapper<T, R> implements Function {

    public final LabelInputTextItem item;

    @Override
    public Object apply(Object obj) {
        // Input must be a String; in LabelInputHolder, CharSequenceToString runs just before this
        // mapper.
        String text = (String) obj;
        return new LabelInputChange(this.item, text);
    }

    public LabelInputItemMapper(LabelInputTextItem item) {
        this.item = item;
    }
}

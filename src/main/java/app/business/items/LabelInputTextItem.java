/*
 * A value-like row for a labeled text input: hint, text, error message and a list of input types.
 * Equality, hashing and toString all cover those four fields, and copy builds a new item that
 * mixes fields from an existing one with fields from its arguments.
 */
package app.business.items;

import app.ui.sections.Measurable;
import com.brinobex.businessapp.R;
import java.util.List;
import x1.m.b.i;

public final class LabelInputTextItem implements Measurable {
    /**
     * hint, text and errorMessage are mutable, so changing them also changes the equals and
     * hashCode results of an item already stored in a hash-based collection.
     */
    public String hint;
    public String text;
    public String errorMessage;
    public final List<Integer> inputType;

    public LabelInputTextItem(String hint, String text, String errorMessage, List<Integer> inputType) {
        i.d(inputType, "inputType");
        this.hint = hint;
        this.text = text;
        this.errorMessage = errorMessage;
        this.inputType = inputType;
    }

    /**
     * A copy with some values replaced. Bits of mask: 1 keeps the item's hint, 2 its text, 4 its
     * error message, 8 its input types; the other values are taken from the arguments.
     */
    public static LabelInputTextItem copy(LabelInputTextItem item, String hint, String text, String errorMessage,
                                          List<Integer> inputType, int mask) {
        // Example: mask 5 sets bits 1 and 4, so the result keeps item.hint and item.errorMessage
        // and takes text and inputType from the arguments; mask 0 takes all four values from the
        // arguments.
        return new LabelInputTextItem((mask & 1) != 0 ? item.hint : hint, (mask & 2) != 0 ? item.text : text,
                (mask & 4) != 0 ? item.errorMessage : errorMessage, (mask & 8) != 0 ? item.inputType : inputType);
    }

    @Override
    public int getHeight() {
        return R.layout.item_label_input_text;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof LabelInputTextItem && (i.a(this.hint, ((LabelInputTextItem) other).hint) && i.a(this.text, ((LabelInputTextItem) other).text) && i.a(this.errorMessage, ((LabelInputTextItem) other).errorMessage) && i.a(this.inputType, ((LabelInputTextItem) other).inputType));
    }

    @Override
    public int hashCode() {
        String value = this.hint;
        // Each null field counts as 0, and the running value is multiplied by 31 before the next
        // field is added, with int overflow wrapping. Example: hint "a" (hash 97) with all else
        // null gives 97 × 31 × 31 × 31 = 2889727.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.text;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorMessage;
        int total = (result + (value != null ? value.hashCode() : 0)) * 31;
        List<Integer> types = this.inputType;
        return total + (types != null ? types.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LabelInputTextItem").append("(");
        builder.append("hint=").append(this.hint).append(", ");
        builder.append("text=").append(this.text).append(", ");
        builder.append("errorMessage=").append(this.errorMessage).append(", ");
        builder.append("inputType=").append(this.inputType).append(")");
        return builder.toString();
    }
}

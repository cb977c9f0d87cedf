/*
 * Counts the items in a Required value so that a vehicle total can become a PropertyChange.
 */
package app.lanlevia.location;

import app.optional.Required;
import io.reactivex.functions.Function;

import java.util.Collection;

public final class ItemCountMapper<T, R> implements Function {

    public static final ItemCountMapper instance = new ItemCountMapper<>();

    @Override
    public Object apply(Object obj) {
        // Starts at 0, so a Missing value yields 0 without its own assignment; Present holding
        // three items yields 3.
        int count = 0;
        Required required = (Required) obj;

        x1.m.b.i.d(required, "it");
        int size;
        if (required instanceof Required.Present) {
            size = ((Collection) ((Required.Present) required).value).size();
            count = size;
        } else if (!(required instanceof Required.Missing)) {
            // Any Required subtype other than Present or Missing fails here instead of being
            // counted.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Integer.valueOf(count);
    }
}

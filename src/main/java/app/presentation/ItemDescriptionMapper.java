/*
 * Shared stateless RxJava function that casts each input to ExpiryDate, calls x1.m.b.i.d on it
 * with "it", and returns its year field.
 */
package app.presentation;

import app.ui.holders.ExpiryDateCvvHolder.ExpiryDate;
import io.reactivex.functions.Function;

public final class ItemDescriptionMapper<T, R> implements Function {
    public static final ItemDescriptionMapper INSTANCE = new ItemDescriptionMapper<>();

    @Override
    public final Object apply(Object obj) {
        ExpiryDate expiryDate = (ExpiryDate) obj;
        x1.m.b.i.d(expiryDate, "it");
        return expiryDate.year;
    }
}

package app.presentation;

import app.ui.holders.ExpiryDateCvvHolder.ExpiryDate;

public final class ItemIdMapper<T, R> implements v1.c.h0.k {
    /**
     * Stateless, so one shared instance serves all subscribers.
     */
    public static final ItemIdMapper INSTANCE = new ItemIdMapper<>();

    @Override
    public final Object apply(Object obj) {
        ExpiryDate expiryDate = (ExpiryDate) obj;
        x1.m.b.i.d(expiryDate, "it");
        // Maps an expiry date to its month field.
        return expiryDate.month;
    }
}

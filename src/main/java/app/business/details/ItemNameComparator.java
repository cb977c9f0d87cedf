/*
 * Orders CountryItem objects by their displayName; any other element type fails the cast.
 */
package app.business.details;

import java.util.Comparator;

public final class ItemNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return v1.c.l0.a.i(((CountryItem) t).displayName, ((CountryItem) t2).displayName);
    }
}

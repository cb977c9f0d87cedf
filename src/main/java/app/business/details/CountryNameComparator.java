/*
 * Orders elements, which must be CountryItem instances or the cast throws, by handing their
 * display names to a shared comparison helper.
 */
package app.business.details;

import java.util.Comparator;

public final class CountryNameComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return v1.c.l0.a.i(((CountryItem)first).displayName, ((CountryItem)second).displayName);
   }
}

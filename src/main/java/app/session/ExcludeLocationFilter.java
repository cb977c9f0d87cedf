/*
 * Builds a new ArrayList from a list of numeric ids, leaving out each entry equal to the held
 * location's uid; the input list is not modified.
 */
package app.session;

import app.charging.session.ChargePointState;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;
import x1.m.b.i;

public final class ExcludeLocationFilter<T, R> implements Function {
  public final ChargePointState.Detailed location;

  @Override
  public Object apply(Object o) {
    Iterable iterable = (List) o;
    i.d(iterable, "it");
    // Keeps every id except the one of the given location
    ArrayList list = new ArrayList();
    for (Object element : iterable) {
      Object value;
      Object item = value = element;
      // Compares by longValue, so Integer and Long entries both match, and every duplicate of the
      // uid is dropped.
      if ((((Number) value).longValue() != location.uid ? 1 : 0) != 0) {
        list.add(item);
      }
    }
    return list;
  }

  public ExcludeLocationFilter(ChargePointState.Detailed location) {
    this.location = location;
  }
}

/*
 * Ordered list of Measurable items. indexOf returns null instead of -1 when the element is absent,
 * and replaceAll clears then refills the same list instance.
 */
package app.ui.sections;

import java.util.ArrayList;
import java.util.List;

/** Holds an ordered list of items */
public final class ItemList {
  public final List<Measurable> items = new ArrayList<>();

  public final Measurable getItem(final int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
    return items.get(index);
  }

  public final int getSize() {
    return items.size();
  }

  public final Integer indexOf(final Measurable element) {
    final int index = items.indexOf(element);
    return index != -1 ? index : null;
  }

  public final void replaceAll(final List<? extends Measurable> elements) {
    items.clear();
    items.addAll(elements);
  }
}

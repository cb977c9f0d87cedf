package app.ui.sections;

/**
 * An item that ItemList can hold
 */
public interface Measurable {
  /**
   * Height of the item, used when laying out the list.
   */
  int getHeight();
}

/*
 * Describes a list item's drag ability, top and bottom margins, and view type.
 */
package app.ui.sections;

public interface RecyclerItem {

  boolean isDraggable();

  int getTopMargin();

  int getBottomMargin();

  int getViewType();
}

/*
 * Supplies a leading and a trailing Divider2 for an item's decoration.
 */
package app.ui.sections;

public interface DecorationProvider {
  Divider2 getLeadingDivider();

  Divider2 getTrailingDivider();
}

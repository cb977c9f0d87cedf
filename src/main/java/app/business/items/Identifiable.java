/*
 * Exposes a numeric location id for an item.
 */
package app.business.items;

public interface Identifiable {
  long getLocationId();
}

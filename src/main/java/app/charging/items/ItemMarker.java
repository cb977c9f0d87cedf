/*
 * Empty interface with no methods; it can only serve as a type.
 */
package app.charging.items;

public interface ItemMarker {

}

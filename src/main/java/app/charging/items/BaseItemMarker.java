/*
 * Empty ItemMarker implementation that adds no members of its own.
 */
package app.charging.items;

public class BaseItemMarker implements ItemMarker {
}

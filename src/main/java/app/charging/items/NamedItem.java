/*
 * Marker item that carries only a name, stored as given.
 */
package app.charging.items;

public class NamedItem implements ItemMarker {

    public final String name;

    public NamedItem(final String name) {
        this.name = name;
    }
}

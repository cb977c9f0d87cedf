/*
 * Holds a fixed text label as an ItemMarker item.
 */
package app.charging.items;

public class TextLabelItem implements ItemMarker {
    public final String label;
    public TextLabelItem(String label) {
        this.label = label;
    }
}

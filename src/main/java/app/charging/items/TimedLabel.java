/*
 * Immutable pair of a long timestamp and a label, both set once in the constructor.
 */
package app.charging.items;

public class TimedLabel {

    public final long timestamp;

    public final String label;

    // flags is not used
    public TimedLabel(long timestamp, String label, int flags) {
        this.timestamp = timestamp;
        this.label = label;
    }

}

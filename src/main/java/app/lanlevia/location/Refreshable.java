/*
 * Single-method contract for anything that can reload its state on demand.
 */
package app.lanlevia.location;

public interface Refreshable {
    void refresh();
}

/*
 * Single refresh callback that takes no arguments and returns no result.
 */
package app.charging;

public interface Refreshable {
    void refresh();
}

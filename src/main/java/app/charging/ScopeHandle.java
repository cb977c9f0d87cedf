/*
 * Single close call that takes no arguments and returns no result.
 */
package app.charging;

public interface ScopeHandle {
    void close();
}

/*
 * Single no-argument callback with no result, run for its effect.
 */
package g.a.b.a.events;

public interface Action {
    void run();
}

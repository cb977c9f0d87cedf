/*
 * Contract for objects that report whether they are currently enabled.
 */
package g.a.b.a.events;

public interface Enableable {
    boolean isEnabled();
}

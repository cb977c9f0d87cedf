/*
 * Declares a single check of whether something is present.
 */
package proto.runtime;

public interface Presence {
    boolean isPresent();
}

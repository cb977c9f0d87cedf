/*
 * A single abstract method, so implementations can be given as lambdas.
 */
package proto.runtime;

/**
 * Tells whether a wire number names a known constant of an enum field.
 */
public interface KindChecker {
    boolean isValidKind(int value);
}

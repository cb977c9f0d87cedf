/*
 * Declares an empty final class with no fields or methods.
 */
package proto.runtime;

public final class ReservedSlot {
}

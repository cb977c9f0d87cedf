/*
 * Declares an empty abstract base type with no members of its own.
 */
package proto.runtime;

public abstract class BaseTag {
}

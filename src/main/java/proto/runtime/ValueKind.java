/*
 * Wire numbers follow declaration order, so inserting or reordering constants would change the
 * number of every constant after that point.
 */
package proto.runtime;

/**
 * The kinds of value a field may hold; the wire number of each is its position, 0 to 7.
 */
public final class ValueKind {
    private ValueKind() {
    }

    public enum Type {
        UNDEFINED,
        NULL,
        STRING,
        NUMBER,
        BOOLEAN,
        LIST,
        MAP,
        STATEMENT
    }
}

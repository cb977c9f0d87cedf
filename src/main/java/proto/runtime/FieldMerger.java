/*
 * Subclasses supply both operations. Each one finds a list field inside a message object by its
 * field offset instead of by name.
 */
package proto.runtime;

/**
 * Merges and freezes the repeated fields of messages, addressed by field offset.
 */
public abstract class FieldMerger {

    /**
     * The argument is ignored: a merger is built with its factory, but this merger keeps nothing
     * from it.
     */
    public FieldMerger(Object unused) {
    }

    /** Freezes the list field at {@code offset} of {@code message}. */
    public abstract void makeImmutable(Object message, long offset);

    /** Appends the list field at {@code offset} of {@code other} to that of {@code message}. */
    public abstract <E> void mergeList(Object message, Object other, long offset);
}

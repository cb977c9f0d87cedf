package proto.runtime;

import java.util.List;
import java.util.RandomAccess;

/**
 * A repeated field of a message: a list that can be frozen once the message is built.
 */
public interface FieldList<E> extends List<E>, RandomAccess {

    /** Freezes the list; later changes throw UnsupportedOperationException. */
    void makeImmutable();

    /** Whether the list can still be changed. */
    boolean isMutable();

    /** A mutable copy of this list with room for {@code capacity} elements. */
    FieldList<E> mutableCopyWithCapacity(int capacity);
}

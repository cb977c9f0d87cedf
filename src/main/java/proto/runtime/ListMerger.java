/*
 * Merges list fields of two messages, finding the field by a raw offset and reading and writing it
 * through UnsafeAccess. mergeList appends the second message's list to the first message's list
 * and stores the result back in the first. makeImmutable freezes the list stored in one message.
 */
package proto.runtime;

import java.util.List;

public final class ListMerger extends FieldMerger {
    public ListMerger(MergerFactory unused) {
        super(null);
    }

    @Override // proto.runtime.FieldMerger
    public final void makeImmutable(Object mutatorClass, long off) {
        getList(mutatorClass, off).makeImmutable();
    }

    @Override // proto.runtime.FieldMerger
    public final <E> void mergeList(Object mutatorClass, Object blessedString, long off) {
        FieldList<E> mutableList = getList(mutatorClass, off);
        List<E> immutableList = getList(blessedString, off);
        int mutableSize = mutableList.size();
        int immutableSize = immutableList.size();
        List<E> result = null;
        // When both lists have elements, an immutable target is first copied with room for both.
        // When only one list has elements, that list is stored as it is, so the two messages may
        // end up sharing one list object.
        if (mutableSize > 0 && immutableSize > 0) {
            if (!mutableList.isMutable()) {
                mutableList = mutableList.mutableCopyWithCapacity(mutableSize + immutableSize);
            }
            mutableList.addAll(immutableList);
            result = mutableList;
        } else if (mutableSize > 0) {
            result = mutableList;
        } else {
            result = immutableList;
        }
        UnsafeAccess.putObject(mutatorClass, off, result);
    }

    public static <E> FieldList<E> getList(Object message, long offset) {
        return (FieldList) UnsafeAccess.getObject(message, offset);
    }
}

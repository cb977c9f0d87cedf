/*
 * Freezing is one-way: nothing in this class sets mutable back to true. Only the methods
 * overridden here check the flag first, while set and remove by index are left to the subclass.
 * Each checked method calls ensureMutable before delegating to AbstractList, which routes single
 * adds to add(int, E).
 */
package proto.runtime;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Base of the repeated-field lists: a list that is mutable until {@link #makeImmutable()}; every
 * change checks {@link #ensureMutable()} first.
 */
public abstract class AbstractFieldList<E> extends AbstractList<E> implements FieldList<E> {
    /**
     * True from construction until makeImmutable is called.
     */
    public boolean mutable = true;

    @Override
    public void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public boolean isMutable() {
        return this.mutable;
    }

    /** Throws UnsupportedOperationException once the list is frozen. */
    public void ensureMutable() {
        // After makeImmutable, for example, add("x") throws before any element is touched.
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E element) {
        // add(E) is checked here and again inside add(int, E); the first check already stops a
        // frozen list.
        ensureMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Checking first makes a frozen list throw even for an empty collection, which the
        // inherited loop would accept without calling any checked method.
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        // Clearing an empty frozen list also throws, which the inherited clear would not do for an
        // empty list.
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object object) {
        // Removing an element that is not present from a frozen list throws instead of returning
        // false.
        ensureMutable();
        return super.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // Like addAll, this checks before the loop, so an empty argument on a frozen list still
        // throws.
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // retainAll on a frozen list throws even when every element would be kept.
        ensureMutable();
        return super.retainAll(collection);
    }
}

/*
 * Stores floats in a growable primitive array behind the list interface, boxing on get and
 * unboxing on add and set. Every method shares the backing array data and the count size: only the
 * first size slots are live, and a full array grows to about one and a half times plus one.
 * Mutating methods call ensureMutable first, and structural changes bump modCount. The static
 * block builds an empty instance and clears its mutable flag.
 */
package proto.runtime;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractFieldList implements FieldList, FieldListMarker, RandomAccess {
    /**
     * Backing storage; slots at index size and beyond are spare capacity and may hold stale
     * values.
     */
    public float[] data;
    public int size;

    public FloatArrayList() {
        // Starts with room for ten values, none of them in use.
        this(new float[10], 0);
    }

    /**
     * Expects size to be at most data.length; the given array is used directly as storage, not
     * copied.
     */
    public FloatArrayList(float[] data, int size) {
        this.data = data;
        this.size = size;
    }

    static {
        // Creates an empty instance and marks it immutable
        new FloatArrayList(new float[0], 0).mutable = false;
    }

    public final boolean add(Object element) {
        // The cast unboxes the element, so a non-Float element throws ClassCastException and null
        // throws NullPointerException.
        addFloat((Float) element);
        return true;
    }

    public final void add(int index, Object element) {
        float value = (Float) element;
        ensureMutable();
        // index may equal size, which appends at the end.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
        if (this.size < this.data.length) {
            // When spare room exists, the elements from index onward shift one slot right in
            // place.
            System.arraycopy(this.data, index, this.data, index + 1, this.size - index);
        } else {
            // A full array grows to size*3/2+1, so 10 becomes 16; the two copies leave a gap at
            // index for the new value.
            float[] newData = new float[((this.size * 3) / 2) + 1];
            System.arraycopy(this.data, 0, newData, 0, index);
            System.arraycopy(this.data, index, newData, index + 1, this.size - index);
            this.data = newData;
        }
        this.data[index] = value;
        this.size++;
        this.modCount++;
    }

    public final boolean addAll(Collection collection) {
        ensureMutable();
        Objects.requireNonNull(collection);
        if (!(collection instanceof FloatArrayList)) {
            // Any other collection goes through the superclass's element-by-element path.
            return super.addAll(collection);
        }
        FloatArrayList arrayList = (FloatArrayList) collection;
        int bSize = arrayList.size;
        if (bSize == 0) {
            return false;
        }
        int size2 = this.size;
        // Tests the sum before adding so that size plus bSize cannot wrap to a negative value.
        if (Integer.MAX_VALUE - size2 < bSize) {
            throw new OutOfMemoryError();
        }
        int newSize = size2 + bSize;
        if (newSize > this.data.length) {
            // Grows to exactly the needed length, with no spare room.
            this.data = Arrays.copyOf(this.data, newSize);
        }
        System.arraycopy(arrayList.data, 0, this.data, this.size, arrayList.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final boolean contains(Object object) {
        return indexOf(object) != -1;
    }

    public final void addFloat(float value) {
        ensureMutable();
        if (this.size == this.data.length) {
            // Same growth rule as add: a capacity of 0 grows to 1, and 16 grows to 25.
            float[] newData = new float[((this.size * 3) / 2) + 1];
            System.arraycopy(this.data, 0, newData, 0, this.size);
            this.data = newData;
        }
        float[] array = this.data;
        int i = this.size;
        this.size = i + 1;
        array[i] = value;
    }

    public final boolean equals(Object object) {
        boolean equal = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof FloatArrayList)) {
            // Lists of other types are compared by the superclass.
            return super.equals(object);
        }
        FloatArrayList arrayList = (FloatArrayList) object;
        if (this.size != arrayList.size) {
            return false;
        }
        float[] otherData = arrayList.data;
        int i = 0;
        while (true) {
            if (i >= this.size) {
                break;
            } else if (Float.floatToIntBits(this.data[i]) != Float.floatToIntBits(otherData[i])) {
                equal = false;
                break;
            } else {
                i++;
            }
        }
        return equal;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final FieldList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is rejected.
        if (capacity >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.data, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.data[i]);
    }

    public final String makeOutOfBoundsMessage(int index) {
        // For example, index 5 in a list of size 3 gives "Index:5, Size:3".
        return "Index:" + index + ", Size:" + this.size;
    }

    public final int hashCode() {
        int result = 1;
        int i = 0;
        while (i < this.size) {
            // Folds bit patterns with multiplier 31 from a start of 1, giving the same value
            // List.hashCode gives for the boxed floats.
            result = (result * 31) + Float.floatToIntBits(this.data[i]);
            i++;
        }
        return result;
    }

    public final int indexOf(Object object) {
        // Non-Float arguments, including null, are never found.
        if (!(object instanceof Float)) {
            return -1;
        }
        float value = ((Float) object).floatValue();
        int n = this.size;
        for (int i = 0; i < n; i++) {
            // Uses ==, unlike equals: NaN is never found, and 0.0f matches -0.0f.
            if (this.data[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        float value = this.data[index];
        // Removing the last element needs no shift.
        if (index < this.size - 1) {
            System.arraycopy(this.data, index + 1, this.data, index, (this.size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(value);
    }

    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Moves the tail down over the removed span; with size 5 and range 1 to 3, the two
        // elements at 3 and 4 move to 1 and size becomes 3.
        System.arraycopy(this.data, toIndex, this.data, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    public final Object set(int i, Object obj) {
        // Unboxing happens before the mutability and bounds checks, so a wrong element type is
        // reported first.
        float value = ((Float) obj).floatValue();
        ensureMutable();
        checkIndex(i);
        float previousValue = this.data[i];
        this.data[i] = value;
        return Float.valueOf(previousValue);
    }

    public final int size() {
        return this.size;
    }
}

/*
 * Wraps a fixed value together with a mutable flag that starts false.
 */
package app.charging.items;

public class ValueHolder<T> {

    public final T value;

    public boolean flag;

    public ValueHolder(T value) {
        this.value = value;
    }

}

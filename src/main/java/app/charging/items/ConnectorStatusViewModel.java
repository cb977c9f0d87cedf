/*
 * Holds a connector status row's icon, optional count and name, and precomputes the count as
 * display text. The constructor turns Some(n) into n's decimal string and None into an empty
 * string. Equality, hashing and toString use the icon, the raw optional and the name, never the
 * derived count text.
 */
package app.charging.items;

import app.resources.drawable.DrawableSpec;
import app.optional.Optional;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ConnectorStatusViewModel {
    public final DrawableSpec srcCompat;
    public final Optional<Integer> _count;
    public final String name;
    public final String count;

    public ConnectorStatusViewModel(DrawableSpec srcCompat, Optional<Integer> _count, String name) {
        this.srcCompat = srcCompat;
        this._count = _count;
        this.name = name;
        String text;
        if (_count instanceof Optional.Some) {
            // Example: Some(3) gives the text "3".
            text = String.valueOf(((Number) ((Optional.Some) _count).value).intValue());
        } else {
            // Any other Optional throws, like an exhaustive Kotlin when. A null _count fails here
            // as well, because instanceof is false for null.
            if (!(_count instanceof Optional.None)) {
                throw new NoWhenBranchMatchedException();
            }
            text = "";
        }
        count = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConnectorStatusViewModel) {
                ConnectorStatusViewModel other = (ConnectorStatusViewModel) o;
                // count is left out because it is derived entirely from _count.
                if (Objects.equals(srcCompat, other.srcCompat) && Objects.equals(_count, other._count)
                        && Objects.equals(name, other.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DrawableSpec srcCompat = this.srcCompat;
        // Uses the usual 31-multiplier scheme, where a null field adds 0. For example, with all
        // three fields null the hash is 0.
        int result = (srcCompat != null ? srcCompat.hashCode() : 0) * 31;
        Optional<Integer> _count = this._count;
        int result2 = (result + (_count != null ? _count.hashCode() : 0)) * 31;
        String name = this.name;
        return result2 + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ConnectorStatusViewModel(srcCompat=").append(srcCompat).append(", _count=")
                .append(_count).append(", name=").append(name).append(")").toString();
    }
}

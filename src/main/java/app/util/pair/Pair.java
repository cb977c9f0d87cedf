/*
 * Immutable two-value holder with null-aware equality, a hash that XORs the two element hashes,
 * and a "Pair{f=..., s=...}" text form.
 */
package app.util.pair;

import app.common.text.builders.StringBuilders;

public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) o;
        // An element matches when both references are identical (including both null), or when the
        // other pair's element is non-null and equals this one.
        if ((pair.first != this.first && (pair.first == null || !pair.first.equals(this.first))) || (pair.second != this.second && (pair.second == null || !pair.second.equals(this.second)))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        F f = this.first;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        // A null element counts as 0. Swapped pairs share a hash: Pair(a, b) and Pair(b, a) both
        // give a^b, and a pair of two equal elements gives 0.
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("Pair{f=");
        builder.append(this.first);
        builder.append(", s=");
        builder.append(this.second);
        builder.append('}');
        return builder.toString();
    }
}

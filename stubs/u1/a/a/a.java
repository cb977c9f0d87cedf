// Stand-in: the two-value pair of an unidentified library (obfuscated u1.a.a.a) that the view
// contracts emit; a plain immutable pair with value equality.
package u1.a.a;

public class a<A, B> {
    public final A a_5;
    public final B b;

    public a(A first, B second) {
        this.a_5 = first;
        this.b = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof a)) {
            return false;
        }
        a<?, ?> pair = (a<?, ?>) other;
        return java.util.Objects.equals(a_5, pair.a_5) && java.util.Objects.equals(b, pair.b);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a_5, b);
    }

    @Override
    public String toString() {
        return "(" + a_5 + ", " + b + ")";
    }
}

/*
 * Immutable value type that passes an int and a String to j1_2 and adds one more int, a long and
 * two Strings as public final fields.
 */
package g.i.a.c.a.b;

public final class k2 extends j1_2 {
    public final int c;
    public final long d;
    public final String e;
    public final String f;

    public k2(int i, String s, int c, long d, String e, String f) {
        super(i, s);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}

/*
 * Provider whose a() builds a new k1 on every call from the current values of its h1, z and f0
 * providers, fetched in that order.
 */
package g.i.a.c.a.b;

public final class l1 implements g.i.a.c.a.e.e0 {
    public final g.i.a.c.a.e.e0<h1> a;
    public final g.i.a.c.a.e.e0<z> b;
    public final g.i.a.c.a.e.e0<f0> c;

    public l1(g.i.a.c.a.e.e0<h1> a, g.i.a.c.a.e.e0<z> b, g.i.a.c.a.e.e0<f0> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object a() {
        return new k1(a.a(), b.a(), c.a());
    }
}

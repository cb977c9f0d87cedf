/*
 * Builds a graph of e0 providers from a w2 module, all in the constructor, and keeps each provider
 * in a field for later code to read. Each provider takes the earlier providers it needs as
 * constructor arguments, so the fields must be filled in dependency order. Apart from b, h and k,
 * every provider goes through a d0 check before it is stored. Fields h and k start as empty c0
 * holders that are handed out before their real provider exists and are filled near the end, which
 * lets the graph contain cycles.
 */
package g.i.a.c.a.b;

import android.content.Context;

import java.util.concurrent.Executor;

public final class l0 {
    /**
     * The module is kept as given; inside the constructor only b3 reads it.
     */
    public final w2 a;
    /**
     * Stored as built, with no d0 check, unlike the providers that follow.
     */
    public g.i.a.c.a.e.e0<Context> b;
    public g.i.a.c.a.e.e0<b2_2> c;
    public g.i.a.c.a.e.e0<z> d_4;
    public g.i.a.c.a.e.e0<t0> e;
    public g.i.a.c.a.e.e0<o> f;
    public g.i.a.c.a.e.e0<String> g_4;
    /**
     * Set by the constructor to an empty c0, which gets its provider, a3, only after w exists.
     */
    public g.i.a.c.a.e.e0<f3> h;
    public g.i.a.c.a.e.e0<Executor> i;
    public g.i.a.c.a.e.e0<h1> j;
    /**
     * Also an empty c0 at first, which gets its provider, u, just before w is built.
     */
    public g.i.a.c.a.e.e0<t> k;
    public g.i.a.c.a.e.e0<n0> l;
    public g.i.a.c.a.e.e0<l2> m;
    public g.i.a.c.a.e.e0<v1_2> n;
    public g.i.a.c.a.e.e0<z1_2> o;
    public g.i.a.c.a.e.e0<g.i.a.c.a.c.c> p;
    public g.i.a.c.a.e.e0<e2> q;
    public g.i.a.c.a.e.e0<f0> r;
    public g.i.a.c.a.e.e0<k1> s;
    public g.i.a.c.a.e.e0<q0> t;
    public g.i.a.c.a.e.e0<i0> u;
    public g.i.a.c.a.e.e0<Executor> v;
    public g.i.a.c.a.e.e0<p1_2> w;
    public g.i.a.c.a.e.e0<g.i.a.c.a.h.a> x;
    public g.i.a.c.a.e.e0<r2> y;

    public l0(w2 module) {
        this.a = module;

        // Wire dependencies
        b3 contextSource = new b3(module);
        this.b = contextSource;

        g.i.a.c.a.e.e0 provider = new c2_2(contextSource);
        Object uninitialized = g.i.a.c.a.e.d0.c;
        // Wrapping only providers that are not already d0 instances means no provider is wrapped
        // twice, and every provider below passes the same check.
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.c = provider;

        provider = new a0(this.b,
                                        this.c);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.d_4 = provider;

        // Providers with no dependencies, such as this one, are read from a static field a and
        // wrapped the same way.
        provider = u0.a;
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.e = provider;

        provider = new p(this.b,
                                        this.e);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.f = provider;

        provider = new c3(
                                                    this.b);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.g_4 = provider;

        // i1, o0, a2_2, f2 and g0 need h before its own provider can exist. That provider, a3,
        // needs w, which needs k, and k's provider u needs j, which needs h again. The empty c0
        // breaks this cycle until it is filled.
        this.h = new g.i.a.c.a.e.c0<>();

        provider = x2.a;
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.i = provider;

        provider = new i1(this.d_4,
                                        this.h,
                                        this.e,
                                        this.i);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.j = provider;

        // k has the same role: o0 needs it now, but its provider u needs t, and t is built from l,
        // which is this o0.
        g.i.a.c.a.e.c0 delegate = new g.i.a.c.a.e.c0<>();
        this.k = delegate;

        provider = new o0(this.d_4,
                                        this.h,
                                        delegate,
                                        this.e);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.l = provider;

        provider = new m2(this.d_4);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.m = provider;

        provider = new w1_2(this.d_4);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.n = provider;

        provider = new a2_2(this.d_4,
                                        this.h,
                                        this.j,
                                        this.i,
                                        this.e);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.o = provider;

        provider = g.i.a.c.a.c.d.a;
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.p = provider;

        provider = new f2(this.d_4,
                                        this.h,
                                        this.p);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.q = provider;

        provider = new g0(this.h);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.r = provider;

        provider = new l1(
                                        this.j,
                                        this.d_4,
                                        this.r);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.s = provider;

        // r0 takes eight earlier providers, so j, h and l through s must all be assigned before
        // this point.
        provider = new r0(this.j,
                                        this.h,
                                        this.l,
                                        this.m,
                                        this.n,
                                        this.o,
                                        this.q,
                                        this.s);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.t = provider;

        provider = j0.a;
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.u = provider;

        provider = d3.a;
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.v = provider;

        // u will be the provider behind k and is built from nine earlier providers, among them t
        // and the still empty h.
        provider = new u(this.b,
                                        this.j,
                                        this.t,
                                        this.h,
                                        this.e,
                                        this.u,
                                        this.p,
                                        this.i,
                                        this.v);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        delegate = (g.i.a.c.a.e.c0) this.k;
        // u is attached to the k holder only once; if field a were already set, this throws
        // IllegalStateException.
        if (delegate.a != null) {
            throw new IllegalStateException();
        }
        delegate.a = provider;

        // q1_2 takes k, which now has its provider attached, and the w built here is what a3 below
        // needs.
        provider = new q1_2(
                                        this.g_4,
                                        this.k,
                                        this.e,
                                        this.b,
                                        this.c,
                                        this.i);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.w = provider;

        // a3 will be the provider behind h and closes the h cycle, so it can only be built after
        // w.
        provider = new a3(
                                        this.b,
                                        this.f,
                                        this.w);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        delegate = (g.i.a.c.a.e.c0) this.h;
        // This uses the same one-time check as for k; after this, neither c0 holder is left empty.
        if (delegate.a != null) {
            throw new IllegalStateException();
        }
        delegate.a = provider;

        // x needs only the Context provider; s2 takes it next.
        provider = new g.i.a.c.a.h.b(
                                        this.b);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.x = provider;

        // s2 is the last provider stored, since it takes both filled holders, h and k, together
        // with x, j, e, u and i.
        provider = new s2(
                                        this.d_4,
                                        this.h,
                                        this.k,
                                        this.x,
                                        this.j,
                                        this.e,
                                        this.u,
                                        this.i);
        if (!(provider instanceof g.i.a.c.a.e.d0)) {
            provider = new g.i.a.c.a.e.d0<>(provider);
        }
        this.y = provider;

        // Built but not kept
        Object unusedFactory = new z2(
                                        this.y,
                                        this.b);
        if (unusedFactory instanceof g.i.a.c.a.e.d0) {
        }
    }

}

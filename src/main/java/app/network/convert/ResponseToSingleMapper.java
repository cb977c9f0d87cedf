package app.network.convert;

import d2.x;

import v1.c.h0.k;
import v1.c.i0.b.a;
import v1.c.i0.e.f.r;

import x1.m.b.i;

/**
 * Emits a successful response as a value and turns an unsuccessful one into a failed single
 * carrying d2.m.
 */
public final class ResponseToSingleMapper<T, R> implements k {
    public static final ResponseToSingleMapper instance = new ResponseToSingleMapper();

    @Override
    public Object apply(Object obj) {
        x response = (x) obj;
        i.d(response, "it");
        v1.c.x single;
        if (response.a()) {
            single = new r<>(response);
        } else {
            d2.m error = new d2.m(response);
            a.p errorSupplier = new a.p<>(error);
            single = new v1.c.i0.e.f.k<>(errorSupplier);
        }
        return single;
    }
}

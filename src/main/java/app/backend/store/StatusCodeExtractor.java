package app.backend.store;

import d2.x;

/**
 * Emits the response's HTTP status code and ignores its body.
 */
public final class StatusCodeExtractor<T, R> 
implements v1.c.h0.k {
	public static final StatusCodeExtractor INSTANCE = new StatusCodeExtractor<>();
	
	@Override
	public Object apply(Object o) {
		x it = (x) o;
		x1.m.b.i.d(it, "it");
		return it.a.c;
	}
}

package app.backend.store;

import io.reactivex.functions.Function;
import retrofit2.Response;

// The new id is the last path segment of the Location header.
public final class LocationIdExtractor<T, R> 
implements Function {
	public static final LocationIdExtractor INSTANCE = new LocationIdExtractor<>();
	
	@Override
	public Object apply(Object o) {
		Response it = (Response) o;
		x1.m.b.i.d(it, "it");
		String location = it.headers().get("Location");
		// With no Location header the result is an empty string, not an error.
		if (location == null) {
			location = "";
		}
		x1.m.b.i.c(location, "(it.headers().get(\"Location\") ?: \"\")");
		// For "/vehicles/42" this gives "42"; a trailing slash gives "".
		return (String) x1.i.l.q(x1.r.h.o(location, new char[]{'/'}, false, 0, 6));
	}
}

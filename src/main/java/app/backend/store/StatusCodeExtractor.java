/*
 * Mapper for reportMissingVehicles. It turns the Retrofit Response into its HTTP status code,
 * boxed as an Integer, and ignores any body.
 */
package app.backend.store;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class StatusCodeExtractor<T, R> 
implements Function {
	public static final StatusCodeExtractor INSTANCE = new StatusCodeExtractor<>();
	
	@Override
	public Object apply(Object o) {
		Response it = (Response) o;
		x1.m.b.i.d(it, "it");
		return it.code();
	}
}

/*
 * Creates a DirectionsApi client directly with Retrofit rather than through Outlined. It takes the
 * builder and HTTP client from a PaymentServiceDeps bundle, but uses a fixed Google Maps web API
 * root as the base URL instead of one from the bundle.
 */
package app.di.factory;

import app.backend.api.DirectionsApi;

import app.endpoints.wiring.PaymentServiceDeps;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class MapsEndpointProvider implements Provider {
	public final RetrofitModule module;
	public final Provider<PaymentServiceDeps> builderProvider;

	public MapsEndpointProvider(RetrofitModule module, Provider<PaymentServiceDeps> builderProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
	}

	@Override
	public Object get() {
		RetrofitModule retrofitModule;
		Provider<PaymentServiceDeps> depsProvider;
		PaymentServiceDeps deps;
		Retrofit.Builder retrofitBuilder;

		retrofitModule = this.module;
		depsProvider = this.builderProvider;
		deps = depsProvider.get();
		Objects.requireNonNull(retrofitModule);
		Intrinsics.checkParameterIsNotNull(deps, "builder");
		retrofitBuilder = deps.retrofitBuilder.get();
		retrofitBuilder.client(deps.httpClient);
		// Retrofit requires a base URL ending in a slash so that relative endpoint paths resolve
		// under it; this one does. build() would throw if no base URL were set.
		retrofitBuilder.baseUrl("https://maps.googleapis.com/maps/api/");
		Object endpoint = retrofitBuilder.build().create(DirectionsApi.class);
		Intrinsics.checkNotNullExpressionValue(endpoint, "retrofitBuilder.get()\n  \u2026MapsEndpoint::class.java)");
		return (DirectionsApi) endpoint;
	}
}

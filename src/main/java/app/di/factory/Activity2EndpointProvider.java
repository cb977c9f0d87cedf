/*
 * Builds a LocationApi client on each get(). It pulls a VehicleServiceDeps bundle, takes a
 * Retrofit builder from it, attaches the bundle's HTTP client, and passes the builder, base URL
 * and interface class to Outlined.createEndpoint.
 */
package app.di.factory;

import app.backend.api.LocationApi;

import app.endpoints.wiring.VehicleServiceDeps;

import app.util.Outlined;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class Activity2EndpointProvider implements Provider {
	public final RetrofitModule module;
	public final Provider<VehicleServiceDeps> builderProvider;

	public Activity2EndpointProvider(RetrofitModule module, Provider<VehicleServiceDeps> builderProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
	}

	@Override
	public Object get() {
		RetrofitModule retrofitModule;
		Provider<VehicleServiceDeps> depsProvider;
		VehicleServiceDeps deps;
		Retrofit.Builder retrofitBuilder;
		String baseUrl;

		retrofitModule = this.module;
		depsProvider = this.builderProvider;
		// The deps are fetched before the module check, so the deps provider runs even when the
		// module then turns out to be null.
		deps = depsProvider.get();
		Objects.requireNonNull(retrofitModule);
		Intrinsics.checkParameterIsNotNull(deps, "builder");
		retrofitBuilder = deps.retrofitBuilder.get();
		retrofitBuilder.client(deps.httpClient);
		baseUrl = deps.baseUrl;
		return (LocationApi) Outlined.createEndpoint(baseUrl, retrofitBuilder, LocationApi.class,
				"retrofitBuilder.get()\n  \u2026ity2Endpoint::class.java)");
	}
}

/*
 * Creates a TokenApi client each time get() runs. It uses an AvailabilityServiceDeps bundle that
 * carries a Retrofit builder provider, an HTTP client and a base URL, and the endpoint itself
 * comes from Outlined.createEndpoint.
 */
package app.di.factory;

import app.backend.api.TokenApi;

import app.endpoints.wiring.AvailabilityServiceDeps;

import app.util.Outlined;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class AuthEndpointProvider implements Provider {
	public final RetrofitModule module;
	public final Provider<AvailabilityServiceDeps> builderProvider;

	public AuthEndpointProvider(RetrofitModule module, Provider<AvailabilityServiceDeps> builderProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
	}

	@Override
	public Object get() {
		RetrofitModule retrofitModule;
		Provider<AvailabilityServiceDeps> depsProvider;
		AvailabilityServiceDeps deps;
		Retrofit.Builder retrofitBuilder;
		String baseUrl;

		retrofitModule = this.module;
		depsProvider = this.builderProvider;
		deps = depsProvider.get();
		// Throws a NullPointerException if no module was injected. The module is not read after
		// this point, so this check is its only use.
		Objects.requireNonNull(retrofitModule);
		Intrinsics.checkParameterIsNotNull(deps, "builder");
		retrofitBuilder = deps.retrofitBuilder.get();
		retrofitBuilder.client(deps.httpClient);
		baseUrl = deps.baseUrl;
		return (TokenApi) Outlined.createEndpoint(baseUrl, retrofitBuilder, TokenApi.class,
				"retrofitBuilder.get()\n  \u2026AuthEndpoint::class.java)");
	}
}

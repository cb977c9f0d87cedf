/*
 * Produces a ChargerActivationApi client on each get() call from an ApiServiceDeps bundle. The
 * bundle's provider supplies a Retrofit builder, and its HTTP client and base URL are applied
 * through Outlined.createEndpoint.
 */
package app.di.factory;

import app.backend.api.ChargerActivationApi;

import app.endpoints.wiring.ApiServiceDeps;

import app.util.Outlined;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class ApiEndpointProvider implements Provider {
	public final RetrofitModule module;
	public final Provider<ApiServiceDeps> builderProvider;

	public ApiEndpointProvider(RetrofitModule module, Provider<ApiServiceDeps> builderProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
	}

	@Override
	public Object get() {
		RetrofitModule retrofitModule;
		Provider<ApiServiceDeps> depsProvider;
		ApiServiceDeps deps;
		Retrofit.Builder retrofitBuilder;
		String baseUrl;

		retrofitModule = this.module;
		depsProvider = this.builderProvider;
		deps = depsProvider.get();
		Objects.requireNonNull(retrofitModule);
		Intrinsics.checkParameterIsNotNull(deps, "builder");
		retrofitBuilder = deps.retrofitBuilder.get();
		retrofitBuilder.client(deps.httpClient);
		baseUrl = deps.baseUrl;
		// The result of createEndpoint is cast to ChargerActivationApi, so a value of another type
		// fails here with a ClassCastException rather than at first use.
		return (ChargerActivationApi) Outlined.createEndpoint(baseUrl, retrofitBuilder, ChargerActivationApi.class,
				"retrofitBuilder.get()\n  \u2026tionEndPoint::class.java)");
	}
}

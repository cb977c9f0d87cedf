/*
 * Produces a CustomerApi client on each get(). It uses a SalesforceServiceDeps bundle for the
 * Retrofit builder, HTTP client and base URL, and Outlined.createEndpoint for the final
 * construction.
 */
package app.di.factory;

import app.backend.api.CustomerApi;

import app.endpoints.wiring.SalesforceServiceDeps;

import app.util.Outlined;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class RegisterEndpointProvider implements Provider {
	public final RetrofitModule module;
	public final Provider<SalesforceServiceDeps> builderProvider;

	public RegisterEndpointProvider(RetrofitModule module, Provider<SalesforceServiceDeps> builderProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
	}

	@Override
	public Object get() {
		RetrofitModule retrofitModule;
		Provider<SalesforceServiceDeps> depsProvider;
		SalesforceServiceDeps deps;
		Retrofit.Builder retrofitBuilder;
		String baseUrl;

		retrofitModule = this.module;
		depsProvider = this.builderProvider;
		// This runs ahead of the module check, so a null module still costs one deps lookup before
		// the NullPointerException.
		deps = depsProvider.get();
		Objects.requireNonNull(retrofitModule);
		Intrinsics.checkParameterIsNotNull(deps, "builder");
		retrofitBuilder = deps.retrofitBuilder.get();
		retrofitBuilder.client(deps.httpClient);
		baseUrl = deps.baseUrl;
		// The result is cast to CustomerApi, so a wrong endpoint type fails here with a
		// ClassCastException.
		return (CustomerApi) Outlined.createEndpoint(baseUrl, retrofitBuilder, CustomerApi.class,
				"retrofitBuilder.get()\n  \u2026sterEndpoint::class.java)");
	}
}

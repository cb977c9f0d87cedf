/*
 * Yields a BackendApi client on each get(). A RechargeFeedbackServiceDeps bundle supplies a
 * Retrofit builder provider, an HTTP client and a base URL, which Outlined.createEndpoint combines
 * with the BackendApi interface class.
 */
package app.di.factory;

import app.backend.api.BackendApi;

import app.endpoints.wiring.RechargeFeedbackServiceDeps;

import app.util.Outlined;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class FacadeEndpointProvider implements Provider {
	public final RetrofitModule module;
	public final Provider<RechargeFeedbackServiceDeps> builderProvider;

	public FacadeEndpointProvider(RetrofitModule module, Provider<RechargeFeedbackServiceDeps> builderProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
	}

	@Override
	public Object get() {
		RetrofitModule retrofitModule;
		Provider<RechargeFeedbackServiceDeps> depsProvider;
		RechargeFeedbackServiceDeps deps;
		Retrofit.Builder retrofitBuilder;
		String baseUrl;

		retrofitModule = this.module;
		depsProvider = this.builderProvider;
		deps = depsProvider.get();
		Objects.requireNonNull(retrofitModule);
		Intrinsics.checkParameterIsNotNull(deps, "builder");
		retrofitBuilder = deps.retrofitBuilder.get();
		// The client must be set before createEndpoint builds from the builder.
		// Retrofit.Builder.client mutates the builder in place, so anything else holding this same
		// builder instance also sees this client.
		retrofitBuilder.client(deps.httpClient);
		baseUrl = deps.baseUrl;
		return (BackendApi) Outlined.createEndpoint(baseUrl, retrofitBuilder, BackendApi.class,
				"retrofitBuilder.get()\n  \u2026cadeEndpoint::class.java)");
	}
}

/*
 * Builds a plain OkHttpClient from the injected builder and configures nothing on it: no
 * interceptors, no pinner and no token.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider2 implements Provider {
	public final HttpModule module;
	public final Provider<OkHttpClient.Builder> builderProvider;

	public OkHttpClientProvider2(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
	}

	@Override
	public Object get() {
		HttpModule httpModule = module;
		Provider<OkHttpClient.Builder> clientBuilderProvider = builderProvider;
		Objects.requireNonNull(httpModule);
		Intrinsics.checkParameterIsNotNull(clientBuilderProvider, "okHttpClientBuilder");

		OkHttpClient.Builder clientBuilder = clientBuilderProvider.get();
		// Calling getClass() dereferences the builder, so a null from the builder provider throws
		// a NullPointerException here instead of inside build().
		clientBuilder.getClass();
		OkHttpClient okHttpClient = clientBuilder.build();
		Intrinsics.checkNotNullExpressionValue(okHttpClient, "okHttpClientBuilder.get()\n            .build()");
		return okHttpClient;
	}
}

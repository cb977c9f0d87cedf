/*
 * Builds an OkHttpClient whose only addition to the injected builder is the logging interceptor.
 * Unlike the pinned and authenticated variants, it sets no certificate pinner and no bearer token.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class LoggingOkHttpClientProvider implements Provider {
	public final HttpModule module;
	public final Provider<OkHttpClient.Builder> builderProvider;
	public final Provider<Interceptor> loggingProvider;

	public LoggingOkHttpClientProvider(HttpModule module, Provider<OkHttpClient.Builder> builderProvider,
			Provider<Interceptor> logging) {
		this.module = module;
		this.builderProvider = builderProvider;
		this.loggingProvider = logging;
	}

	@Override
	public Object get() {
		HttpModule httpModule = module;
		Provider<OkHttpClient.Builder> clientBuilderProvider = builderProvider;
		// The interceptor is obtained before the module null check, so its provider runs even if
		// that check then throws.
		Interceptor logging = loggingProvider.get();
		Objects.requireNonNull(httpModule);
		Intrinsics.checkParameterIsNotNull(clientBuilderProvider, "builder");
		Intrinsics.checkParameterIsNotNull(logging, "logging");

		// Each call takes a builder from the provider and builds it once; the returned client is
		// not cached here.
		OkHttpClient.Builder clientBuilder = clientBuilderProvider.get();
		clientBuilder.addInterceptor(logging);
		OkHttpClient okHttpClient = clientBuilder.build();
		Intrinsics.checkNotNullExpressionValue(okHttpClient, "builder.get()\n          \u2026ing)\n            .build()");
		return okHttpClient;
	}
}

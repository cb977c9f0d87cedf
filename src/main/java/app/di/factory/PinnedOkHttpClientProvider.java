/*
 * Produces an OkHttpClient configured the same way as AuthenticatedOkHttpClientProvider:
 * certificate pinning, a BearerTokenInterceptor holding the injected AccessToken, then the logging
 * interceptor. Dependencies are fetched from their providers, null-checked, and applied to a
 * builder obtained last, just before build().
 */
package app.di.factory;

import app.network.auth.BearerTokenInterceptor;

import com.brinobex.data.backend.model.AccessToken;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class PinnedOkHttpClientProvider implements Provider {
	public final HttpModule module;
	public final Provider<OkHttpClient.Builder> builderProvider;
	public final Provider<Interceptor> loggingProvider;
	public final Provider<AccessToken> tokenProvider;
	public final Provider<CertificatePinner> certificatePinnerProvider;

	public PinnedOkHttpClientProvider(HttpModule module, Provider<OkHttpClient.Builder> builderProvider,
			Provider<Interceptor> loggingProvider, Provider<AccessToken> tokenProvider,
			Provider<CertificatePinner> certificatePinnerProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
		this.loggingProvider = loggingProvider;
		this.tokenProvider = tokenProvider;
		this.certificatePinnerProvider = certificatePinnerProvider;
	}

	@Override
	public Object get() {
		HttpModule httpModule = module;
		Provider<OkHttpClient.Builder> clientBuilderProvider = builderProvider;
		Interceptor logging = loggingProvider.get();
		// The interceptor receives this AccessToken instance, and the built client holds it for
		// its lifetime.
		AccessToken accessTokenTemp = tokenProvider.get();
		CertificatePinner certificatePinner = certificatePinnerProvider.get();
		Objects.requireNonNull(httpModule);
		Intrinsics.checkParameterIsNotNull(clientBuilderProvider, "okHttpClientBuilder");
		Intrinsics.checkParameterIsNotNull(logging, "logging");
		Intrinsics.checkParameterIsNotNull(accessTokenTemp, "token");
		Intrinsics.checkParameterIsNotNull(certificatePinner, "certificatePinner");

		OkHttpClient.Builder clientBuilder = clientBuilderProvider.get();
		// The pinner is set before build(), so connections this client opens to hosts matched by
		// the pinner are checked against the injected pins.
		clientBuilder.certificatePinner(certificatePinner);
		clientBuilder.addInterceptor(new BearerTokenInterceptor(accessTokenTemp));
		// This is added after the bearer interceptor, so OkHttp passes each request through the
		// token interceptor first and logs what that interceptor forwards.
		clientBuilder.addInterceptor(logging);
		OkHttpClient okHttpClient = clientBuilder.build();
		Intrinsics.checkNotNullExpressionValue(okHttpClient, "okHttpClientBuilder.get(\u2026ing)\n            .build()");
		return okHttpClient;
	}
}

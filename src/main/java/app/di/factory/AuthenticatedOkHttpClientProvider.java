/*
 * Assembles an OkHttpClient that pins certificates, attaches the injected access token through a
 * BearerTokenInterceptor, and logs traffic. All four dependencies are pulled first, then
 * null-checked, then applied to a builder from the builder provider before build() is called.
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

public final class AuthenticatedOkHttpClientProvider implements Provider {
	public final HttpModule module;
	public final Provider<OkHttpClient.Builder> builderProvider;
	public final Provider<Interceptor> loggingProvider;
	public final Provider<AccessToken> tokenProvider;
	public final Provider<CertificatePinner> certificatePinnerProvider;

	public AuthenticatedOkHttpClientProvider(HttpModule module, Provider<OkHttpClient.Builder> builderProvider,
			Provider<Interceptor> logging, Provider<AccessToken> token,
			Provider<CertificatePinner> certificatePinner) {
		this.module = module;
		this.builderProvider = builderProvider;
		this.loggingProvider = logging;
		this.tokenProvider = token;
		this.certificatePinnerProvider = certificatePinner;
	}

	@Override
	public Object get() {
		HttpModule httpModule = module;
		Provider<OkHttpClient.Builder> clientBuilderProvider = builderProvider;
		Interceptor logging = loggingProvider.get();
		// The token is resolved once here, so the built client keeps this AccessToken instance
		// inside its interceptor for as long as the client lives.
		AccessToken tokenTemp = tokenProvider.get();
		CertificatePinner certificatePinner = certificatePinnerProvider.get();
		Objects.requireNonNull(httpModule);
		// This checks the builder provider itself, not a builder; the builder is only obtained
		// below.
		Intrinsics.checkParameterIsNotNull(clientBuilderProvider, "builder");
		Intrinsics.checkParameterIsNotNull(logging, "logging");
		Intrinsics.checkParameterIsNotNull(tokenTemp, "token");
		Intrinsics.checkParameterIsNotNull(certificatePinner, "certificatePinner");

		OkHttpClient.Builder clientBuilder = clientBuilderProvider.get();
		clientBuilder.certificatePinner(certificatePinner);
		// OkHttp runs application interceptors in the order they are added, so the logging
		// interceptor sees each request after the bearer interceptor has passed it on.
		clientBuilder.addInterceptor(new BearerTokenInterceptor(tokenTemp));
		clientBuilder.addInterceptor(logging);
		OkHttpClient okHttpClient = clientBuilder.build();
		Intrinsics.checkNotNullExpressionValue(okHttpClient, "builder.get()\n          \u2026ing)\n            .build()");
		return okHttpClient;
	}
}

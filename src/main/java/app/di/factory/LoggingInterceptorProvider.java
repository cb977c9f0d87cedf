/*
 * Creates a fresh HttpLoggingInterceptor on each call, writing through HttpLogger at BODY level,
 * which in OkHttp means request and response lines, headers and bodies.
 */
package app.di.factory;

import app.logging.HttpLogger;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements Provider {
	public final HttpModule module;

	public LoggingInterceptorProvider(HttpModule module) {
		this.module = module;
	}

	@Override
	public Object get() {
		Objects.requireNonNull(module);
		HttpLoggingInterceptor doLog = new HttpLoggingInterceptor(new HttpLogger());
		doLog.setLevel(HttpLoggingInterceptor.Level.BODY);
		return doLog;
	}
}

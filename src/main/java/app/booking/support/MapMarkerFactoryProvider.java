/*
 * Builds a new MapMarkerFactory on each get call from its three providers, passing the error
 * factory, crash reporter and context in the constructor's order.
 */
package app.booking.support;

import android.content.Context;

import app.load.response.ErrorFactory;
import app.load.response.Logger;

import javax.inject.Provider;

public final class MapMarkerFactoryProvider implements Provider {
    public final Provider<ErrorFactory> loggerProvider;
    public final Provider<Logger> crashReporterProvider;
    public final Provider<Context> contextProvider;

    public MapMarkerFactoryProvider(Provider<ErrorFactory> loggerProvider, Provider<Logger> crashReporterProvider, Provider<Context> contextProvider) {
        this.loggerProvider = loggerProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MapMarkerFactory get() {
        // The providers are resolved at each call, not when this provider is constructed.
        return new MapMarkerFactory(loggerProvider.get(), crashReporterProvider.get(), contextProvider.get());
    }
}

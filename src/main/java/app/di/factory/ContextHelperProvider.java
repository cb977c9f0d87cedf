/*
 * Wraps the injected Context in a new CompatibilityContextHelper on every get() call; there is no
 * caching or null check here.
 */
package app.di.factory;

import android.content.Context;

import app.compat.CompatibilityContextHelper;

import javax.inject.Provider;

public final class ContextHelperProvider implements Provider {
	public final Provider<Context> contextProvider;

	public ContextHelperProvider(Provider<Context> provider) {
		this.contextProvider = provider;
	}

	@Override
	public Object get() {
		Context aContext = contextProvider.get();
		return new CompatibilityContextHelper(aContext);
	}
}

/*
 * Reads the string resource named provider_authority by looking up its id at runtime through the
 * app's package name, and returns it as the authority.
 */
package app.di.factory;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ProviderAuthorityProvider implements Provider {
	public final Provider<Context> contextProvider;

	public ProviderAuthorityProvider(Provider<Context> provider) {
		this.contextProvider = provider;
	}

	@Override
	public Object get() {
		Context context = contextProvider.get();
		// If no such resource exists, getIdentifier returns 0 and getString throws
		// Resources.NotFoundException.
		String authority = context.getString(context.getResources().getIdentifier(
				"provider_authority", "string", context.getPackageName()));
		Objects.requireNonNull(authority,
				"Cannot return null from a non-@Nullable @Provides method");
		return authority;
	}
}

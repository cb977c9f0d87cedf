/*
 * Provider that builds a new LocationContractImpl on each get call, taking the authority and base
 * URI from its two injected providers at that moment.
 */
package app.provider;

import android.net.Uri;

import javax.inject.Provider;

public final class LocationContractFactory implements Provider {
	public final Provider<String> authorityProvider;
	public final Provider<Uri> baseUriProvider;

	public LocationContractFactory(Provider<String> authorityProvider, Provider<Uri> baseUriProvider) {
		this.authorityProvider = authorityProvider;
		this.baseUriProvider = baseUriProvider;
	}

	@Override
	public Object get() {
		return new LocationContractImpl(authorityProvider.get(), baseUriProvider.get());
	}
}

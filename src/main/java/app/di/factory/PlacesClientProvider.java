/*
 * Supplies a Places SDK client, initializing the SDK once per process with a key read from a
 * string resource. Later calls skip initialization and only create a new client from the Context.
 */
package app.di.factory;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.brinobex.businessapp.R;

import java.util.Objects;

import javax.inject.Provider;

public final class PlacesClientProvider implements Provider {
	public final Provider<Context> contextProvider;

	public PlacesClientProvider(Provider<Context> provider) {
		this.contextProvider = provider;
	}

	@Override
	public Object get() {
		Context context = contextProvider.get();
		if(!Places.isInitialized()) {
			Places.initialize(context, context.getResources().getString(R.string.google_maps_api_key));
		}
		// createClient needs the SDK to be initialized, which the check above ensures.
		PlacesClient client = Places.createClient(context);
		Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
		return client;
	}
}

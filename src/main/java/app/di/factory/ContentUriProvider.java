package app.di.factory;

import android.net.Uri;

import java.util.Objects;

import javax.inject.Provider;

public final class ContentUriProvider implements Provider {
	public final Provider<String> stringProvider;

	public ContentUriProvider(Provider<String> provider) {
		this.stringProvider = provider;
	}

	@Override
	public Object get() {
		String s = stringProvider.get();
		StringBuilder sb = new StringBuilder();
		sb.append("content://");
		sb.append(s);

		Uri uri = Uri.parse(sb.toString());
		// A null result would break injection sites that do not accept null.
		Objects.requireNonNull(uri,
				"Cannot return null from a non-@Nullable @Provides method");
		return uri;
	}
}

package app.provider;

import android.net.Uri;

import java.util.List;

/**
 * Builds location URIs under the base URI, e.g. base/location/42 for uid 42.
 */
public final class LocationContractImpl implements LocationContract {
	public final String authority;
	public final Uri base;

	public LocationContractImpl(String authority, Uri base) {
		this.authority = authority;
		this.base = base;
	}

	@Override
	public Uri contentUri() {
		return base.buildUpon().appendPath("location").build();
	}

	@Override
	public String authority() {
		return authority;
	}

	@Override
	public Uri uriForUid(long uid) {
		Uri baseUri = contentUri();
		Uri.Builder builder = baseUri.buildUpon();
		Uri newUri = builder.appendPath(String.valueOf(uid)).build();
		return newUri;
	}

	@Override
	public long uidFromUri(Uri uri) {
		// Takes the second path segment as the uid, so this expects URIs shaped like
		// location/<uid>; other shapes throw.
		List pathSegments = uri.getPathSegments();
		Object object = pathSegments.get(1);
		return Long.parseLong((String) object);
	}
}

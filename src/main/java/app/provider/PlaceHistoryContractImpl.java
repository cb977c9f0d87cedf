/*
 * Holds an authority and a base URI, and gives the place history content URI as the base with a
 * place_history segment appended, built anew on each call.
 */
package app.provider;

import android.net.Uri;

public final class PlaceHistoryContractImpl implements PlaceHistoryContract {
	public final String authority;
	public final Uri base;

	@Override
	public Uri contentUri() {
		return base.buildUpon().appendPath("place_history").build();
	}

	@Override
	public String authority() {
		return authority;
	}

	public PlaceHistoryContractImpl(String authority, Uri base) {
		this.authority = authority;
		this.base = base;
	}
}

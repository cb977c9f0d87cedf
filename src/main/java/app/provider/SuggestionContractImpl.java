/*
 * Builds place suggestion URIs from a stored base URI and authority, appending place_suggestion
 * for content and the search framework's query segment for suggestion lookups.
 */
package app.provider;

import android.app.SearchManager;
import android.net.Uri;

public final class SuggestionContractImpl implements SuggestionContract {
	public final String authority;
	public final Uri base;

	public SuggestionContractImpl(String authority, Uri base) {
		this.authority = authority;
		this.base = base;
	}

	@Override
	public Uri contentUri() {
		return base.buildUpon().appendPath("place_suggestion").build();
	}

	@Override
	public String authority() {
		return authority;
	}

	@Override
	public Uri suggestionQueryUri() {
		Uri.Builder builder = base.buildUpon();
		// SearchManager's constant for the path the search system uses when it requests
		// suggestions, so this URI matches those requests.
		String queryPath = SearchManager.SUGGEST_URI_PATH_QUERY;
		return builder.appendPath(queryPath).build();
	}
}

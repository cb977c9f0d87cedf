/*
 * Place suggestion contract that also gives a URI for search suggestion queries.
 */
package app.provider;

import android.net.Uri;

public interface SuggestionContract extends ContentContract {
	Uri suggestionQueryUri();
}

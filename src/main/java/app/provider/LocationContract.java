/*
 * Adds mapping between a location uid and its item URI to the base contract.
 */
package app.provider;

import android.net.Uri;

public interface LocationContract extends ContentContract {
	Uri uriForUid(long uid);

	long uidFromUri(Uri uri);
}

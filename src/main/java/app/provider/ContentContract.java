/*
 * Contract for a provider data area that gives its content URI and its authority string.
 */
package app.provider;

import android.net.Uri;

public interface ContentContract {
	Uri contentUri();

	String authority();
}

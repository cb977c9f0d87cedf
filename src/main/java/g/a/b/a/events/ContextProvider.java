/*
 * Minimal contract for anything able to supply an Android Context.
 */
package g.a.b.a.events;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}

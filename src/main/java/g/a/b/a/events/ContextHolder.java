package g.a.b.a.events;

import android.content.Context;

/**
 * Exposes the Android Context that dialogs and resources are bound to.
 */
public interface ContextHolder {
    Context getContext();
}

/*
 * Keeps the Context given to its constructor in a final field that ContextFactory reads.
 */
package app.di.modules;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context ctx) {
        context = ctx;
    }
}

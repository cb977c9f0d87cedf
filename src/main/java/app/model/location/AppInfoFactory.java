/*
 * Each get() builds a new AppInfo from the context its provider supplies on that call, so no
 * context is requested earlier.
 */
package app.model.location;

import android.content.Context;

public final class AppInfoFactory implements w1.a.a {

    public final w1.a.a<Context> contextProvider;

    public AppInfoFactory(final w1.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new AppInfo(contextProvider.get());
    }
}

/*
 * Builds a new ResourcesHolder on each get() call, taking the Resources from the wrapped provider
 * at that moment rather than at construction.
 */
package app.booking.support;

import android.content.res.Resources;

import w1.a.a;

public final class ResourcesHolderProvider implements
  a {
    public final a<Resources> resourcesProvider;

    public ResourcesHolderProvider(a<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        return new ResourcesHolder(this.resourcesProvider.get());
    }
}

/*
 * Builds a new ResourceCardNameProvider on each get(), around the Resources of the Context from
 * contextProvider, so every caller gets its own provider. Unlike the other factories here, it has
 * no null check.
 */
package app.di.modules;

import android.content.Context;
import android.content.res.Resources;

import app.error2.ResourceCardNameProvider;

public final class ResourcesFactory2 implements w1.a.a {
    public final AppGraph module;

    public final w1.a.a<Context> contextProvider;

    public ResourcesFactory2(AppGraph module, w1.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        Resources resources = context.getResources();
        return new ResourceCardNameProvider(resources);
    }
}

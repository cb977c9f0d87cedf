/*
 * Supplies the application's Resources. It fetches the Application from its provider and passes it
 * to ResourcesModule.provideResources, so the lookup itself lives in the module.
 */
package app.di.modules;

import android.app.Application;
import android.content.res.Resources;

import javax.inject.Provider;

public final class ResourcesFactory implements Provider<Resources> {
  public final ResourcesModule module;

  public final Provider<Application> applicationProvider;

  public ResourcesFactory(ResourcesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return module.provideResources(applicationProvider.get());
  }
}

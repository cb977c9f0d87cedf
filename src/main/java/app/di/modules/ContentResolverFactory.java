/*
 * Supplies the ContentResolver of the application context. Each get call fetches the Application
 * from its provider and asks its application context for the resolver; the result is not cached
 * here.
 */
package app.di.modules;

import android.app.Application;
import android.content.ContentResolver;

import javax.inject.Provider;

public final class ContentResolverFactory implements Provider<ContentResolver> {
  public final ResourcesModule module;

  public final Provider<Application> applicationProvider;

  public ContentResolverFactory(
      ResourcesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    return applicationProvider.get().getApplicationContext().getContentResolver();
  }
}

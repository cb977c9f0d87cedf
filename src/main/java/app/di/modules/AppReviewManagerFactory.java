/*
 * Supplies a Play In-App Review ReviewManager. It is created from the context of the Application
 * taken from the provider. Each get call fetches the Application again and creates a new manager;
 * nothing is cached here.
 */
package app.di.modules;

import android.app.Application;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import javax.inject.Provider;

public final class AppReviewManagerFactory implements Provider<ReviewManager> {
  public final ResourcesModule module;

  public final Provider<Application> applicationProvider;

  public AppReviewManagerFactory(ResourcesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReviewManager get() {
    Application application = applicationProvider.get();
    return ReviewManagerFactory.create(application.getApplicationContext());
  }
}

/*
 * Builds a new LoginPresenter on each get call from an Activity, an I/O Scheduler and a main
 * Scheduler, each taken from its own Provider. Nothing is cached, so every call returns a separate
 * presenter.
 */
package app.di.activity2;

import android.app.Activity;

import app.charging.callback.LoginPresenter;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PresenterFactory implements Provider {
  public final MainActivityHolder owner;

  public final Provider<Activity> activityProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public PresenterFactory(MainActivityHolder owner, Provider<Activity> activityProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.owner = owner;
    this.activityProvider = activityProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public Object get() {
    // The three providers are queried in this order, activity first, then the I/O scheduler, then
    // the main scheduler. Null results are not checked here.
    Activity activity = activityProvider.get();
    Scheduler ioScheduler = ioSchedulerProvider.get();
    Scheduler mainScheduler = mainSchedulerProvider.get();
    return new LoginPresenter(activity, ioScheduler, mainScheduler);
  }
}

/*
 * Supplies RxAndroid's main-thread scheduler. The get method delegates to a static method that
 * takes the module, so the scheduler can also be obtained without a factory instance.
 */
package app.di.modules;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Provider;

/** Provides Schedulers */
public final class MainSchedulerFactory implements Provider<Scheduler> {
  public final AppModule module;

  public MainSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static Scheduler provideMainScheduler(AppModule instance) {
    return AndroidSchedulers.mainThread();
  }
}

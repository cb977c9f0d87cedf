/*
 * Supplies RxJava's shared computation scheduler. The get method delegates to a static method that
 * takes the module, so the scheduler can also be obtained without a factory instance.
 */
package app.di.modules;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

public final class ComputationSchedulerFactory implements Provider<Scheduler> {
  public final AppModule module;

  public ComputationSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static Scheduler provideComputationScheduler(AppModule instance) {
    return Schedulers.computation();
  }
}

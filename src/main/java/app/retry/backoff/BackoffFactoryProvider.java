/*
 * Builds a new ExponentialBackoffFactory on each get(), passing it the SchedulerProvider that
 * schedulersProvider returns at that call.
 */
package app.retry.backoff;

import app.scheduler.SchedulerProvider;

public final class BackoffFactoryProvider implements w1.a.a<ExponentialBackoffFactory> {

  public final w1.a.a<SchedulerProvider> schedulersProvider;

  public BackoffFactoryProvider(w1.a.a<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ExponentialBackoffFactory get() {
    return new ExponentialBackoffFactory(schedulersProvider.get());
  }
}

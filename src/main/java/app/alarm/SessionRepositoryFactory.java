/*
 * Builds a new StartSessionPresenter on each get() call from the ActionInvoker and the two
 * Scheduler values fetched through the stored fields at that moment.
 */
package app.alarm;

import app.account.ActionInvoker;

import io.reactivex.Scheduler;

import w1.a.a;

public final class SessionRepositoryFactory implements a {

  public final a<ActionInvoker> storage;
  public final a<Scheduler> ioScheduler;
  public final a<Scheduler> mainScheduler;

  public SessionRepositoryFactory(
      a<ActionInvoker> storage,
      a<Scheduler> ioScheduler,
      a<Scheduler> mainScheduler
  ) {
    this.storage = storage;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public StartSessionPresenter get() {
    // ioScheduler and mainScheduler share the Scheduler type, so swapping them here would still
    // compile; the argument order alone ties each one to its role.
    return new StartSessionPresenter(
        storage.get(),
        ioScheduler.get(),
        mainScheduler.get()
    );
  }
}

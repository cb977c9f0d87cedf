package app.alarm;

import app.account.ActionInvoker;

import io.reactivex.Scheduler;

import w1.a.a;

/**
 * Provider that builds a new SessionRepository per get, with the io scheduler before the main
 * scheduler.
 */
public final class SessionRepositoryFactory implements a {

  public final a<ActionInvoker> storage;
  public final a<w> ioScheduler;
  public final a<w> mainScheduler;

  public SessionRepositoryFactory(
      a<ActionInvoker> storage,
      a<w> ioScheduler,
      a<w> mainScheduler
  ) {
    this.storage = storage;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public SessionRepository get() {
    return new SessionRepository(
        storage.get(),
        ioScheduler.get(),
        mainScheduler.get()
    );
  }
}

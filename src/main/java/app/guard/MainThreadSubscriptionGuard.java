/*
 * Reports an error when a guarded subscription starts on the Android main thread. createGuard
 * returns a consumer that compares the current thread with the main looper's thread on each call.
 * When they match, it hands a prepared exception to the logger.
 */
package app.guard;

import android.os.Looper;

import app.load.response.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * This class provides a guarding operator for subscriptions, tracking when they happen on the main
 * thread.
 */
public final class MainThreadSubscriptionGuard implements SubscriptionGuard {

  public final Logger errorReporter;

  public MainThreadSubscriptionGuard(Logger errorReporter) {
    this.errorReporter = errorReporter;
  }

  @Override
  public Consumer<Disposable> createGuard(final String tag) {
    // The exception is built once per guard, so its stack trace points at the createGuard call.
    // Every main-thread hit reports this same instance.
    final Exception exception = new IllegalStateException(tag
        + " subscription on the main thread, it may potentially lock the UI for "
        + "a long period of time, subscribe on computation scheduler instead");

    return new Consumer<Disposable>() {
      @Override
      public void accept(Disposable disposable) {
        boolean mainThread =
            Looper.getMainLooper().getThread() == Thread.currentThread();

        if (mainThread) {
          errorReporter.error(exception);
        }
      }
    };
  }
}

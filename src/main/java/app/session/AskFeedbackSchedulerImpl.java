/*
 * Decides, as a Boolean stream, whether the feedback prompt may be shown, and records the user
 * actions that change that answer. The answer is rebuilt on each subscription from values in a
 * TimerStore (a stored app-store rating time, the last prompt time and a count of main openings)
 * and from version streams in a ProviderSource. enable, disable and reset only write those stored
 * values, and stream reads them back through the deferred source.
 */
package app.session;

import app.account.ToggleController;
import app.charging.events.ProviderSource;
import app.config.TimeConstants;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.subscription.countries.TimerStore;
import app.time.duration.Instant;
import io.reactivex.Observable;
import x1.m.b.i;

import java.util.concurrent.Callable;

public final class AskFeedbackSchedulerImpl implements ToggleController {
  public final TimerStore userActivity;
  public final SubscriptionGuard checkThread;
  public final ProviderSource remoteConfig;
  public final long interval;
  public final Observable<Boolean> enabledStream;
  /**
   * Static, so it applies to every instance. It is read on each stream() call, so changing it
   * affects later calls only.
   */
  public static boolean developerToolsActive;

  public AskFeedbackSchedulerImpl(final TimerStore userActivity, final SubscriptionGuard checkThread, final ProviderSource remoteConfig) {
    i.d(userActivity, "userActivity");
    i.d(checkThread, "checkThread");
    i.d(remoteConfig, "remoteConfig");
    this.userActivity = userActivity;
    this.checkThread = checkThread;
    this.remoteConfig = remoteConfig;
    interval = TimeConstants.ONE_HOUR;
    Callable source = new Callable() {
      @Override
      public Object call() {
        Observable observable;
        // A stored rating time takes priority: the stream comes from FalseSource, and neither the
        // counts nor the version values are read.
        if (AskFeedbackSchedulerImpl.this.userActivity.getLastRateOnAppStore() instanceof Optional.Some) {
          FalseSource falseSource = FalseSource.INSTANCE;
          observable = Observable.create(falseSource);
        } else {
          Optional lastPrompt = AskFeedbackSchedulerImpl.this.userActivity.getLastFeedbackPrompt();
          boolean prompted = lastPrompt instanceof Optional.Some;
          int sessionCount = AskFeedbackSchedulerImpl.this.userActivity.getMainOpenedCount();
          // With an earlier prompt, the max and min version streams are zipped through
          // PromptCondition, given the prompt time and count. Without one, only the max version
          // stream is used, mapped by SessionsBeforePromptFilter with the count.
          observable = prompted ? Observable.zip(AskFeedbackSchedulerImpl.this.remoteConfig.observeMaxVersion(), AskFeedbackSchedulerImpl.this.remoteConfig.observeMinVersion(), new PromptCondition(lastPrompt, sessionCount))
              : AskFeedbackSchedulerImpl.this.remoteConfig.observeMaxVersion().map(new SessionsBeforePromptFilter<>(sessionCount));
        }
        return observable;
      }
    };
    // Defer reads the stored values again on every subscription, so each home screen gets the
    // answer for the counts as they stand when it asks.
    enabledStream = Observable.defer(source);
  }

  @Override
  public Observable<Boolean> stream() {
    Observable observable;
    if (developerToolsActive) {
      observable = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(Boolean.TRUE);
      i.c(observable, "BehaviorRelay.createDefault(true)");
    } else {
      observable = enabledStream;
    }
    return g.d.a.a.a.I(checkThread, "AskFeedbackSchedulerImpl", observable,
        "if (developerToolsActive\u2026kFeedbackSchedulerImpl\"))");
  }

  @Override
  public void enable() {
    // Stamps the prompt time and restarts the count, so openings are counted again from this
    // prompt.
    userActivity.setLastFeedbackPrompt(new Instant(System.currentTimeMillis()));
    userActivity.setMainOpenedCount(0);
  }

  @Override
  public void disable() {
    userActivity.setLastRateOnAppStore(new Instant(System.currentTimeMillis()));
  }

  @Override
  public void reset() {
    long last = userActivity.getMainLastSeenMillis();
    long currentTimeMillis = System.currentTimeMillis();
    userActivity.setMainLastSeenMillis(currentTimeMillis);
    // A new session is counted once the previous activity is older than the interval
    if (last + interval < currentTimeMillis) {
      int count = userActivity.getMainOpenedCount();
      userActivity.setMainOpenedCount(count + 1);
    }
  }
}

/*
 * Builds a deferred Completable that cancels an AlarmManager alarm when it is subscribed. The
 * alarm is the one for a broadcast to ActivationCardReceiver with request code 0. invoke() itself
 * does no work, so the cancel runs each time the returned Completable is subscribed.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.brinobex.presentation.mobile.receiver.ActivationCardReceiver;

import app.account.SessionUpdateAction;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public final class ActivationCardAlarmRemover implements SessionUpdateAction {

  public final AlarmManager alarmManager;
  public final Application application;

  public ActivationCardAlarmRemover(
      AlarmManager alarmManager,
      Application appContext
  ) {
    this.alarmManager = alarmManager;
    this.application = appContext;
  }

  @Override
  public Completable invoke() {
    Completable cancelActivationCardAlarm = new io.reactivex.internal.operators.completable.CompletableFromAction(new Action() {
      @Override
      public final void run() {
        Intent intent = new Intent(application, ActivationCardReceiver.class);
        // AlarmManager.cancel only removes an alarm whose PendingIntent is equal to this one. The
        // receiver class and request code 0 must therefore be the same as when the alarm was set,
        // or nothing is cancelled.
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
      }
    });

    return cancelActivationCardAlarm;
  }
}

/*
 * Creates a new ActivationCardAlarmRemover on every get() call, passing it the AlarmManager and
 * Application returned by get() on the two stored fields at that moment.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.Application;

import w1.a.a;

public final class ActivationCardAlarmRemoverFactory implements a {

  public final a<AlarmManager> alarmManager;
  public final a<Application> application;

  public ActivationCardAlarmRemoverFactory(
      a<AlarmManager> alarmManager,
      a<Application> application
  ) {
    this.alarmManager = alarmManager;
    this.application = application;
  }

  @Override
  public ActivationCardAlarmRemover get() {
    return new ActivationCardAlarmRemover(
        alarmManager.get(),
        application.get()
    );
  }
}

/*
 * Builds a new SubscriptionAlarms on each get() call. It fetches the Application, AddressLookup,
 * ObserveSubscription, SubscriptionStatusSource and AlarmManager through the stored fields at that
 * moment.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.Application;

import app.account.AddressLookup;
import app.core.data.subscription.location.observe.ObserveSubscription;
import app.core.data.subscription.location.observe.SubscriptionStatusSource;

import w1.a.a;

public final class SubscriptionAlarmsFactory implements a {

  public final a<Application> application;
  public final a<AlarmManager> alarmManager;
  public final a<AddressLookup> locationAddress;
  public final a<ObserveSubscription> startFollowing;
  public final a<SubscriptionStatusSource> stopFollowing;

  /**
   * Parameters follow the SubscriptionAlarms constructor order, with alarmManager last even though
   * its field is declared second.
   */
  public SubscriptionAlarmsFactory(
      a<Application> application,
      a<AddressLookup> locationAddress,
      a<ObserveSubscription> startFollowing,
      a<SubscriptionStatusSource> stopFollowing,
      a<AlarmManager> alarmManager
  ) {
    this.application = application;
    this.locationAddress = locationAddress;
    this.startFollowing = startFollowing;
    this.stopFollowing = stopFollowing;
    this.alarmManager = alarmManager;
  }

  @Override
  public SubscriptionAlarms get() {
    // Arguments go in the same order as this factory's constructor, so both lists must change
    // together when a dependency is added.
    return new SubscriptionAlarms(
        application.get(),
        locationAddress.get(),
        startFollowing.get(),
        stopFollowing.get(),
        alarmManager.get()
    );
  }
}

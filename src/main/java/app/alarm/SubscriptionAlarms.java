/*
 * Ties charge-point status checks to exact AlarmManager alarms that broadcast to
 * SubscriptionReceiver. getSessionInRange looks up the charge point's address and, once following
 * reports a Present state, schedules an alarm carrying the id and address. getSession reads the
 * status and cancels that alarm when the state is Unknown. Both rely on createPendingIntent
 * producing matching PendingIntents, keyed by the charge point id as request code, so a later call
 * can replace or cancel an earlier alarm.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.brinobex.presentation.mobile.receiver.SubscriptionReceiver;

import app.lanlevia.location.ChargeSessionRepository;
import app.account.AddressLookup;
import app.account.AddressLookup.LookupResult;
import app.core.data.subscription.location.observe.ObserveSubscription;
import app.core.data.subscription.location.observe.SubscriptionStatusSource;
import app.chargepoint.state.ChargeState;
import app.time.duration.AvaId;
import app.optional.Optional;

import org.joda.time.DateTime;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class SubscriptionAlarms implements ChargeSessionRepository {

  public final Application application;
  public final AlarmManager alarmManager;
  public final AddressLookup locationAddress;
  public final ObserveSubscription startFollowing;
  public final SubscriptionStatusSource stopFollowing;

  public SubscriptionAlarms(
      Application application,
      AddressLookup locationAddress,
      ObserveSubscription startFollowing,
      SubscriptionStatusSource stopFollowing,
      AlarmManager alarmManager
  ) {
    this.application = application;
    this.locationAddress = locationAddress;
    this.startFollowing = startFollowing;
    this.stopFollowing = stopFollowing;
    this.alarmManager = alarmManager;
  }

  @Override
  public Single<ChargeState> getSession(final long chargePointId) {
    Single<ChargeState> onSession = stopFollowing
        .observeStatus(chargePointId)
        .doOnSuccess(new Consumer<ChargeState>() {
          @Override
          public void accept(ChargeState state) {
            if (state instanceof ChargeState.Unknown) {
              long chargePointId2 = chargePointId;
              // An empty address is enough to cancel, because PendingIntent matching ignores
              // extras. Only the receiver and the request code derived from chargePointId have to
              // agree with the scheduled alarm.
              alarmManager.cancel(createPendingIntent(chargePointId2, ""));
            }
          }
        });

    return onSession;
  }

  @Override
  public Single<ChargeState> getSessionInRange(
      final long chargePointId,
      final long durationMillis
  ) {

    final AvaId locationId = new AvaId(chargePointId);
    // Only the first lookup emission is used; if the lookup completes without emitting,
    // firstOrError fails the returned Single.
    Single<ChargeState> location = locationAddress
        .lookup(locationId)
        .firstOrError()
        .flatMap(new Function<Optional<? extends LookupResult>, Single<? extends ChargeState>>() {
          @Override
          public Single<? extends ChargeState> apply(Optional<? extends LookupResult> it) {
            final LookupResult address;
            Single<ChargeState> location2;
            Single<ChargeState> location3;
            if (it instanceof Optional.Some) {
              Optional.Some<? extends LookupResult> some = (Optional.Some<? extends LookupResult>) it;
              // Kept in a final local so the nested consumer can read the address when it
              // schedules the alarm.
              address = some.value;
              location3 = startFollowing
                  .observeSubscription(chargePointId, durationMillis)
                  .doOnSuccess(new Consumer<ChargeState>() {
                    @Override
                    public void accept(ChargeState it) {
                      if (it instanceof ChargeState.Present) {
                        // The trigger time comes from the clock when the Present state arrives,
                        // not when getSessionInRange is called. With durationMillis 1,800,000 it
                        // is that moment plus 1,860,000 ms. Type 0 is RTC_WAKEUP, a wall-clock
                        // time, and setting again for the same charge point replaces the earlier
                        // alarm.
                        long chargePointId2 = chargePointId;
                        String address2 = address.address;
                        long durationMillis2 = durationMillis;
                        // fires one minute after the given duration has passed
                        alarmManager.setExact(0,
                            new DateTime().plus(durationMillis2).plusMillis(60000).getMillis(),
                            createPendingIntent(chargePointId2, address2));
                      }
                    }
                  });
              return location3;
            }

            if (!(it instanceof Optional.None)) {
              throw new kotlin.NoWhenBranchMatchedException();
            }

            // No address for this id: the Single fails with an error built from this exception
            // instead of following the charge point.
            final UnsupportedOperationException exception = new UnsupportedOperationException(
                "unsupported state for location id=" + locationId);
            location2 = new io.reactivex.internal.operators.single.SingleError<>(new v1.c.i0.b.a.p<>(exception));
            return location2;
          }
        });

    return location;
  }

  /**
   * Create a pending intent.
   * <p>
   * The provided [address] param will be added as an extra.
   */
  public final PendingIntent createPendingIntent(
      long chargePointId,
      String address
  ) {
    Intent intent = new Intent(application, SubscriptionReceiver.class);
    intent.putExtra("extra_charge_point_id", chargePointId);
    intent.putExtra("extra_charge_point_address", address);
    // The (int) cast keeps only the low 32 bits of chargePointId. Ids such as 1 and 4294967297
    // therefore yield the same request code and so the same alarm.
    PendingIntent pi =
        PendingIntent.getBroadcast(application, (int) chargePointId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    return pi;
  }
}

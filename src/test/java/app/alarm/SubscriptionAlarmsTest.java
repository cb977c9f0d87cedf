/*
 * Exercises SubscriptionAlarms under Robolectric, reading the scheduled alarms back through the
 * shadow of the real AlarmManager. Each instance gets four collaborators: an address lookup that
 * always emits the given Optional, a session function that answers with a Present state for the
 * requested charge point and duration, a status function that answers with the given ChargeState
 * for any charge point, and the alarm manager. getSessionInRange follows a charge point and arms
 * the alarm. getSession reads the status and, for Unknown, cancels the alarm. The three tests
 * cover arming, cancelling, and refusing a point that has no address.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.account.AddressLookup;
import app.chargepoint.state.ChargeState;
import app.charging.session.Coordinate;
import app.optional.Optional;
import app.time.duration.AvaId;

import com.brinobex.presentation.mobile.receiver.SubscriptionReceiver;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Following a charge point arms one exact alarm a minute after the followed duration, carrying the
 * charge point's address to the subscription receiver; an Unknown status cancels it; a charge point
 * without an address is not followed and arms nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionAlarmsTest {

    /**
     * The same id feeds the lookup result's AvaId and the requests, so the intent extra can be
     * compared against it directly.
     */
    private static final long CHARGE_POINT = 42L;
    /**
     * 30 × 60_000 ms is 1_800_000 ms.
     */
    private static final long THIRTY_MINUTES = 30 * 60_000L;

    private Application application;
    private AlarmManager alarmManager;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // The shadow exposes the list of scheduled alarms, so tests inspect it directly instead of
        // waiting for anything to fire.
        alarms = shadowOf(alarmManager);
    }

    private SubscriptionAlarms subscriptionAlarms(Optional<AddressLookup.LookupResult> address, ChargeState status) {
        // The lookup ignores the id it is given and returns the fixed Optional, so every charge
        // point resolves to the same address or to none.
        AddressLookup lookup = id -> Observable.just(address);
        return new SubscriptionAlarms(application, lookup,
                (chargePointId, durationMillis) -> Single.just(new ChargeState.Present(chargePointId, durationMillis, true)),
                chargePointId -> Single.just(status),
                alarmManager);
    }

    private static Optional<AddressLookup.LookupResult> address(String text) {
        // The result's AvaId matches CHARGE_POINT and its text is the value the alarm intent is
        // expected to carry. The coordinates are not checked.
        return new Optional.Some<>(new AddressLookup.LookupResult(new AvaId(CHARGE_POINT), new Coordinate(52.37, 4.89), text));
    }

    @Test
    public void followingArmsAnAlarmAMinuteAfterTheDuration() {
        // The trigger time is taken from the clock inside the call, so before and after bracket
        // it. The trigger must fall between 1_860_000 ms past before and 1_860_000 ms past after.
        long before = System.currentTimeMillis();
        subscriptionAlarms(address("Main 1, Amsterdam"), ChargeState.Unknown.INSTANCE)
                .getSessionInRange(CHARGE_POINT, THIRTY_MINUTES).blockingGet();
        long after = System.currentTimeMillis();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long trigger = alarm.getTriggerAtMs();
        assertTrue(trigger >= before + THIRTY_MINUTES + 60_000L && trigger <= after + THIRTY_MINUTES + 60_000L);
        // alarm.operation is the PendingIntent the alarm fires. Its saved Intent shows the target
        // component and the extras.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SubscriptionReceiver.class.getName(), intent.getComponent().getClassName());
        // getLongExtra defaults to 0, so a missing extra fails against 42 rather than passing by
        // accident.
        assertEquals(CHARGE_POINT, intent.getLongExtra("extra_charge_point_id", 0));
        assertEquals("Main 1, Amsterdam", intent.getStringExtra("extra_charge_point_address"));
    }

    @Test
    public void unknownStatusCancelsTheAlarm() {
        SubscriptionAlarms subscriptions = subscriptionAlarms(address("Main 1, Amsterdam"), ChargeState.Unknown.INSTANCE);
        subscriptions.getSessionInRange(CHARGE_POINT, THIRTY_MINUTES).blockingGet();
        // Confirming exactly one alarm first means the later null proves that the alarm was
        // cancelled, not that it was never set.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // The status function answers Unknown, which is the case that cancels the alarm.
        subscriptions.getSession(CHARGE_POINT).blockingGet();

        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void chargePointWithoutAddressIsNotFollowed() {
        // With None from the lookup, the Single fails with UnsupportedOperationException. The null
        // that follows shows the address is checked before any alarm is armed.
        subscriptionAlarms(Optional.None.INSTANCE, ChargeState.Unknown.INSTANCE)
                .getSessionInRange(CHARGE_POINT, THIRTY_MINUTES)
                .test()
                .assertError(UnsupportedOperationException.class);

        assertNull(alarms.getNextScheduledAlarm());
    }
}

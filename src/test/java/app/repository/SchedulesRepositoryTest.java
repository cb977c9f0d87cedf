package app.repository;

import static app.ble.standin.ChargerLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.ble.standin.ChargerLink;
import app.ble.standin.HomeChargerStandIn;
import app.chargepoint.usecase.ChargingSchedules;
import app.chargepoint.usecase.DayOfWeek;
import app.chargepoint.usecase.ScheduleSource;
import app.chargepoint.usecase.Storer;
import app.chargepoint.usecase.WeeklySchedule;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.firmware.update.BluetoothDeviceRegistry;

import com.brinobex.data.local.room.NewmotionDatabase;
import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Charging schedules on the home charger (the schedules screen and its create/edit flow) through
 * SchedulesRepositoryImpl, against the charger stand-in over Robolectric's Bluetooth: the
 * switched-on schedules are written to the charger as weekly profiles and read back from it, the
 * switched-off ones are kept in the schedule table, and switching every schedule off clears the
 * charger's schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulesRepositoryTest {

    private static final String TOKEN = "phone-5b1d2c7e-9a40-4e3f-b6d8-0c2f71a4e953";
    /**
     * Schedule times are seconds from the start of the day, e.g. 8 * HOUR = 28800 for 08:00.
     */
    private static final int HOUR = 3600;

    /**
     * Mondays and Wednesdays from 08:00 to 12:00, switched on.
     */
    private static final WeeklySchedule MORNINGS = new WeeklySchedule(Arrays.asList(DayOfWeek.MON, DayOfWeek.WED),
            8 * HOUR, 12 * HOUR, true);
    /** Sunday 22:00 to Monday 06:00: runs past the end of the week. */
    private static final WeeklySchedule SUNDAY_NIGHT = new WeeklySchedule(Collections.singletonList(DayOfWeek.SUN),
            22 * HOUR, 30 * HOUR, true);
    /**
     * The last argument false marks it switched off, so it belongs only in the schedule table.
     */
    private static final WeeklySchedule FRIDAY_OFF = new WeeklySchedule(Collections.singletonList(DayOfWeek.FRI),
            10 * HOUR, 11 * HOUR, false);

    private HomeChargerStandIn charger;
    private NewmotionDatabase database;

    @Before
    public void connectAndAuthorize() throws Exception {
        // The shared logger is set before the repository or the link runs.
        CommonExtensionsKt.setLogger(new ErrorLogger());
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NewmotionDatabase.class)
                .allowMainThreadQueries().build();
        charger = new HomeChargerStandIn(TOKEN, "1.4.2", 185);
        ChargerLink.connectAndAuthorize(charger, TOKEN, "00:11:22:33:44:77");
        // Storing needs an authorized link, so setUp fails early if authorization did not take.
        assertTrue(charger.isAuthorized());
    }

    @After
    public void disconnect() {
        // Clears the registry's connection so the next test connects afresh.
        BluetoothDeviceRegistry.INSTANCE.onDisconnected();
        database.close();
    }

    private SchedulesRepositoryImpl repository(NewmotionDatabase database) {
        // Each repository reads and writes the table of the database it is given.
        return new SchedulesRepositoryImpl(new Gson(), database.schedulePartDao());
    }

    private static Storer.StoreResult store(SchedulesRepositoryImpl repository, WeeklySchedule... schedules) throws Exception {
        TestObserver<Storer.StoreResult> stored = repository.store(new ChargingSchedules(Arrays.asList(schedules))).test();
        // Polls until the store stream completes or errors; assertNoErrors then fails on an error,
        // and the single value is the result.
        await(() -> stored.isTerminated());
        stored.assertNoErrors();
        return stored.values().get(0);
    }

    private static List<WeeklySchedule> firstLoaded(SchedulesRepositoryImpl repository) throws Exception {
        TestObserver<ScheduleSource.ScheduleResult> observed = repository.observeSchedules().test();
        // observeSchedules may go on emitting, so the wait stops at the first value and the
        // subscription is then disposed.
        await(() -> observed.valueCount() > 0 || observed.isTerminated());
        observed.assertNoErrors();
        ScheduleSource.ScheduleResult result = observed.values().get(0);
        observed.dispose();
        // Any result other than Success fails here before the cast.
        assertTrue(result instanceof ScheduleSource.ScheduleResult.Success);
        return ((ScheduleSource.ScheduleResult.Success) result).getSchedules().getList();
    }

    @Test
    public void switchedOnSchedulesGoToTheChargerAndComeBack() throws Exception {
        SchedulesRepositoryImpl repository = repository(database);

        assertSame(Storer.StoreResult.Stored.INSTANCE, store(repository, MORNINGS, SUNDAY_NIGHT, FRIDAY_OFF));
        // one weekly profile per switched-on schedule; the switched-off one stays off the charger
        assertTrue(charger.schedules().contains("\"recurrencyKind\":\"Weekly\""));
        // With two switched-on schedules, profile id 2 exists and id 3 does not; a third profile
        // would mean FRIDAY_OFF was written.
        assertTrue(charger.schedules().contains("\"chargingProfileId\":2"));
        assertFalse(charger.schedules().contains("\"chargingProfileId\":3"));

        // the charger's schedules first, then the switched-off one from the table
        assertEquals(Arrays.asList(MORNINGS, SUNDAY_NIGHT, FRIDAY_OFF), firstLoaded(repository));

        // a phone without the table learns the switched-on schedules from the charger
        NewmotionDatabase other = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NewmotionDatabase.class)
                .allowMainThreadQueries().build();
        try {
            // The fresh database has no row for FRIDAY_OFF, so only the two schedules read from
            // the charger come back.
            assertEquals(Arrays.asList(MORNINGS, SUNDAY_NIGHT), firstLoaded(repository(other)));
        } finally {
            other.close();
        }
    }

    @Test
    public void switchingEveryScheduleOffClearsTheCharger() throws Exception {
        SchedulesRepositoryImpl repository = repository(database);
        assertSame(Storer.StoreResult.Stored.INSTANCE, store(repository, MORNINGS));
        // Storing MORNINGS leaves something on the charger, so the empty result below comes from
        // the second store.
        assertFalse(charger.schedules().isEmpty());

        WeeklySchedule morningsOff = WeeklySchedule.copy(MORNINGS, null, 0, 0, false, 7);
        assertSame(Storer.StoreResult.Stored.INSTANCE, store(repository, morningsOff));
        // The charger then holds no schedules at all, and the switched-off copy comes back only
        // from the table.
        assertEquals("", charger.schedules());
        assertEquals(Collections.singletonList(morningsOff), firstLoaded(repository));
    }
}

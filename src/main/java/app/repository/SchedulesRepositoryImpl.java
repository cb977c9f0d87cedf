/*
 * Moves weekly schedules between three forms: WeeklySchedule objects, the charger's JSON profiles
 * (toBleSchedules and parseSchedules, which invert each other) and schedule_part rows (toParts and
 * toSchedule). observeSchedules reads the buffer once through ReadLatestStateCall, merges it with
 * the stored switched-off rows, rewrites the table and then streams it. store goes the other way:
 * the JSON must be in the buffer before the set request is written to the state characteristic.
 * The table is rewritten only after the charger reports a state other than ERROR. Every failure
 * ends as Unloaded or Unstored rather than as a stream error.
 */
package app.repository;

import app.ble.gatt.BluetoothPeripheral;
import app.ble.uuid.CharacteristicNames.SchedulesService;
import app.charging.dao.SchedulePartDao;
import app.chargepoint.usecase.ChargingSchedules;
import app.chargepoint.usecase.DayOfWeek;
import app.chargepoint.usecase.ScheduleSource;
import app.chargepoint.usecase.Storer;
import app.chargepoint.usecase.WeeklySchedule;
import app.ext.common.CommonExtensionsKt;
import app.firmware.update.BluetoothDeviceRegistry;
import app.items.query.SchedulesRepository;
import app.load.response.StrictFlags;
import app.optional.Required;

import com.brinobex.dev.ILogger;
import com.google.gson.Gson;
import com.seldavio.ble_client.model.BleSchedules;
import com.seldavio.ble_client.model.ChargingProfile;
import com.seldavio.ble_client.model.ChargingSchedule;
import com.seldavio.ble_client.model.ChargingSchedulePeriod;

import entity.model.SchedulePartEntity;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The home charger's weekly charging schedules. The charger holds the switched-on schedules as
 * weekly recurring charging profiles (its schedules buffer, set and cleared through the schedules
 * state); the schedule_part table holds every schedule with its switch, so a switched-off one can
 * be switched on again. Each schedule is one profile whose periods open a window (the full
 * current) at its start on each of its days and close it (no current) at its end; times are
 * seconds from Monday 00:00.
 */
public final class SchedulesRepositoryImpl implements SchedulesRepository {
    /** Seconds to wait for an authorized charger before a call gives up. */
    public static final long AUTHORIZED_TIMEOUT = 11;
    /** Seconds to wait for the charger to finish a schedules request. */
    public static final long REQUEST_TIMEOUT = 20;
    public static final int CONNECTOR_ID = 1;
    /** The current (A) inside a schedule's window; outside every window it is 0. */
    public static final int WINDOW_LIMIT = 32;
    public static final int SECONDS_PER_DAY = 86400;
    /**
     * 604800 seconds; profile times are taken modulo this value.
     */
    public static final int SECONDS_PER_WEEK = 7 * SECONDS_PER_DAY;
    /** Start and end time of a window in one number: start * WINDOW_KEY + end. */
    private static final long WINDOW_KEY = 1_000_000L;

    public final Gson gson;
    public final SchedulePartDao schedulePartDao;
    public final ILogger logger;
    public final boolean debugEnabled;
    public final String logTag = "SchedulesRepository";

    public SchedulesRepositoryImpl(Gson gson, SchedulePartDao schedulePartDao) {
        this.gson = gson;
        this.schedulePartDao = schedulePartDao;
        this.logger = CommonExtensionsKt.logger;
        // The logger and the debug flag are read once from globals at construction; debugEnabled
        // only gates the debug logging.
        this.debugEnabled = StrictFlags.enabled;
    }

    private Single<Required<BluetoothPeripheral>> authorized() {
        return BluetoothDeviceRegistry.INSTANCE.awaitAuthorized(AUTHORIZED_TIMEOUT);
    }

    /**
     * Reads the charger's schedules once and joins them with the stored ones: the charger's are the
     * switched-on schedules, the stored switched-off ones stay. The joined list is stored, then
     * every change of the table is emitted. Without a charger, or when its buffer can't be read
     * or understood, the schedules are Unloaded.
     */
    @Override
    public Observable<ScheduleSource.ScheduleResult> observeSchedules() {
        // Without an authorized peripheral the buffer is Missing, which ends below as Unloaded,
        // the same as a failed read.
        Single<Required<? extends String>> latest = authorized().flatMap(device -> device instanceof Required.Present
                ? new ReadLatestStateCall(this).invoke((BluetoothPeripheral) ((Required.Present) device).value)
                : Single.just((Required<? extends String>) Required.Missing.INSTANCE));
        return latest.flatMapObservable(buffer -> {
            if (this.debugEnabled) {
                this.logger.debug(this.logTag, "readLatestState " + buffer);
            }
            List<WeeklySchedule> charged;
            try {
                // Gson's JsonSyntaxException is a RuntimeException, as are the null and index
                // errors a malformed profile raises in parseSchedules, so all of them end as
                // Unloaded instead of failing the stream.
                charged = buffer instanceof Required.Present ? parseSchedules((String) ((Required.Present) buffer).value) : null;
            } catch (RuntimeException e) {
                this.logger.errorWithThrowable(this.logTag, "readLatestState parse", e);
                charged = null;
            }
            // Null stands for no usable buffer. An empty buffer gives an empty list instead and
            // goes on, so every stored switched-on schedule is dropped because the charger holds
            // none.
            if (charged == null) {
                return Observable.just((ScheduleSource.ScheduleResult) ScheduleSource.ScheduleResult.Unloaded.INSTANCE);
            }
            List<WeeklySchedule> joined = new ArrayList<>(charged);
            // firstOrError takes one snapshot of the table for the merge; the live query is
            // subscribed only after the replace below.
            return this.schedulePartDao.getAll().firstOrError().flatMapObservable(stored -> {
                for (SchedulePartEntity part : stored) {
                    WeeklySchedule schedule = toSchedule(part);
                    // Stored switched-on rows are not copied, because the charger's list replaces
                    // them. A switched-off row equal to a schedule already joined is not added
                    // twice.
                    if (!schedule.isActivated && !joined.contains(schedule)) {
                        joined.add(schedule);
                    }
                }
                // Called before the live query below is subscribed.
                this.schedulePartDao.replace(toParts(joined));
                return this.schedulePartDao.getAll().toObservable().map(parts -> {
                    List<WeeklySchedule> schedules = new ArrayList<>();
                    for (SchedulePartEntity part : parts) {
                        schedules.add(toSchedule(part));
                    }
                    return (ScheduleSource.ScheduleResult) new ScheduleSource.ScheduleResult.Success(new ChargingSchedules(schedules));
                });
            });
        }).onErrorReturnItem(ScheduleSource.ScheduleResult.Unloaded.INSTANCE);
    }

    /**
     * Writes the switched-on schedules to the charger (or clears its schedules when none is on) and,
     * once the charger has taken them, stores the whole list. Stored only on the charger's success.
     */
    @Override
    public Single<Storer.StoreResult> store(ChargingSchedules schedules) {
        // Only switched-on schedules go to the charger; the full list, switched-off ones included,
        // is what gets stored at the end.
        List<WeeklySchedule> active = new ArrayList<>();
        for (WeeklySchedule schedule : schedules.parts) {
            if (schedule.isActivated) {
                active.add(schedule);
            }
        }
        return authorized().flatMap(device -> {
            // With no charger the result is Unstored and the table is left untouched.
            if (!(device instanceof Required.Present)) {
                return Single.just((Storer.StoreResult) Storer.StoreResult.Unstored.INSTANCE);
            }
            BluetoothPeripheral peripheral = (BluetoothPeripheral) ((Required.Present) device).value;
            Observable<SchedulesService.SchedulesState> outcome;
            // With nothing switched on, no buffer is written; the clear request alone is sent.
            if (active.isEmpty()) {
                outcome = request(peripheral, SchedulesService.SchedulesState.CLEAR_SMART_PROFILES_REQUEST);
            } else {
                String json = this.gson.toJson(toBleSchedules(active));
                if (this.debugEnabled) {
                    this.logger.debug(this.logTag, "store " + json);
                }
                // The set request is written only after the buffer write reports Present; any
                // other write result becomes ERROR, and so Unstored, without a request.
                outcome = peripheral.writeString(SchedulesService.readWriteBuffer, json).toObservable()
                        .flatMap(written -> written instanceof Required.Present
                                ? request(peripheral, SchedulesService.SchedulesState.SET_SMART_PROFILES_REQUEST)
                                : Observable.just(SchedulesService.SchedulesState.ERROR));
            }
            // Only the first state passing ChargeStatusFilter counts; if none comes within
            // REQUEST_TIMEOUT (20 s), the timeout error ends as Unstored.
            return outcome.filter(ChargeStatusFilter.INSTANCE)
                    .firstOrError()
                    .timeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    // the answer comes on the Bluetooth callback thread; the schedule table is written off it
                    .observeOn(Schedulers.io())
                    .map(state -> {
                        if (state == SchedulesService.SchedulesState.ERROR) {
                            return (Storer.StoreResult) Storer.StoreResult.Unstored.INSTANCE;
                        }
                        this.schedulePartDao.replace(toParts(schedules.parts));
                        return (Storer.StoreResult) Storer.StoreResult.Stored.INSTANCE;
                    });
        }).onErrorReturnItem(Storer.StoreResult.Unstored.INSTANCE);
    }

    /** Writes a request to the schedules state and follows the state's notifications from before it. */
    public Observable<SchedulesService.SchedulesState> request(BluetoothPeripheral peripheral, SchedulesService.SchedulesState request) {
        // The numbers notified and written are ordinals of SchedulesState.
        SchedulesService.SchedulesState[] states = SchedulesService.SchedulesState.values();
        // merge subscribes to the notifications before the write is sent, so a state notified
        // right after the write is not missed; the write only completes and adds no item. Numbers
        // outside the enum, such as a negative one, are dropped by the filter.
        return Observable.merge(peripheral.observeInt(SchedulesService.schedulesState),
                        peripheral.writeRequest(SchedulesService.schedulesState, request.ordinal()).ignoreElement().<Integer>toObservable())
                .filter(state -> state >= 0 && state < states.length)
                .map(state -> states[state]);
    }

    /** The charger's profiles for the given schedules, one recurring weekly profile each. */
    public static BleSchedules toBleSchedules(List<WeeklySchedule> schedules) {
        List<ChargingProfile> profiles = new ArrayList<>();
        for (WeeklySchedule schedule : schedules) {
            List<ChargingSchedulePeriod> periods = new ArrayList<>();
            for (DayOfWeek day : schedule.daysOfTheWeek) {
                // Example: the day with ordinal 2 and startTime 3600 opens at 2 * 86400 + 3600 =
                // 176400.
                int start = day.ordinal() * SECONDS_PER_DAY + schedule.startTime;
                // An end past midnight of Sunday goes on into Monday.
                int end = (day.ordinal() * SECONDS_PER_DAY + schedule.endTime) % SECONDS_PER_WEEK;
                // Each day adds a pair of periods: the window opens at WINDOW_LIMIT amps and
                // closes at 0.
                periods.add(new ChargingSchedulePeriod(start, WINDOW_LIMIT));
                periods.add(new ChargingSchedulePeriod(end, 0));
            }
            // Sorting puts the periods in time order, which parseSchedules relies on when it pairs
            // each opening with the next period; a window that wraps past the end of the week puts
            // its close first.
            Collections.sort(periods, (a, b) -> Integer.compare(a.getStartPeriod(), b.getStartPeriod()));
            // Profile ids run 1, 2, 3 in list order; the fixed strings go to the charger as they
            // stand.
            profiles.add(new ChargingProfile(profiles.size() + 1, "TxDefaultProfile", "Recurring", "Weekly",
                    new ChargingSchedule("A", periods)));
        }
        return new BleSchedules(CONNECTOR_ID, profiles);
    }

    /**
     * The switched-on schedules that the charger's buffer describes; an empty buffer holds none.
     * Each window (a period with current, up to the next period without) is one day of its
     * profile's schedule.
     */
    public List<WeeklySchedule> parseSchedules(String buffer) {
        List<WeeklySchedule> schedules = new ArrayList<>();
        // Null and whitespace-only buffers count as empty too, so Gson is never given them.
        if (buffer == null || buffer.trim().isEmpty()) {
            return schedules;
        }
        BleSchedules bleSchedules = this.gson.fromJson(buffer, BleSchedules.class);
        List<ChargingProfile> profiles = bleSchedules.getCsChargingProfiles();
        // A JSON with no profile list is treated like an empty buffer.
        if (profiles == null) {
            return schedules;
        }
        DayOfWeek[] days = DayOfWeek.values();
        for (ChargingProfile profile : profiles) {
            List<ChargingSchedulePeriod> periods = profile.getChargingSchedule().getChargingSchedulePeriod();
            // Windows of one profile with the same times are one schedule on several days.
            Map<Long, List<DayOfWeek>> windows = new LinkedHashMap<>();
            for (int i = 0; i < periods.size(); i++) {
                ChargingSchedulePeriod open = periods.get(i);
                // Periods without current only close a window; each is reached as the close of the
                // opening before it.
                if (open.getLimit() <= 0) {
                    continue;
                }
                // A window that closes before it opens wrapped round the end of the week.
                ChargingSchedulePeriod close = periods.get((i + 1) % periods.size());
                int length = Math.floorMod(close.getStartPeriod() - open.getStartPeriod(), SECONDS_PER_WEEK);
                int startTime = open.getStartPeriod() % SECONDS_PER_DAY;
                // Continuing: 597600 % 86400 = 79200 and the end is 79200 + 10800 = 90000, so the
                // key is 79200 * 1000000 + 90000. The end stays below WINDOW_KEY because it is at
                // most 86399 + 604799.
                long key = (long) startTime * WINDOW_KEY + startTime + length;
                // The day is the number of whole days into the week: 597600 / 86400 = 6, the
                // constant with ordinal 6. The same key on several days gathers those days into
                // one schedule.
                windows.computeIfAbsent(key, k -> new ArrayList<>()).add(days[open.getStartPeriod() / SECONDS_PER_DAY % 7]);
            }
            for (Map.Entry<Long, List<DayOfWeek>> window : windows.entrySet()) {
                // Decoding reverses the key to 79200 and 90000 again, so the schedule comes back
                // as it was given to toBleSchedules.
                int startTime = (int) (window.getKey() / WINDOW_KEY);
                int endTime = (int) (window.getKey() % WINDOW_KEY);
                List<DayOfWeek> windowDays = window.getValue();
                Collections.sort(windowDays);
                schedules.add(new WeeklySchedule(windowDays, startTime, endTime, true));
            }
        }
        return schedules;
    }

    /** The table rows of the schedules; the days are stored as their names, comma separated. */
    public static List<SchedulePartEntity> toParts(List<WeeklySchedule> schedules) {
        List<SchedulePartEntity> parts = new ArrayList<>();
        for (WeeklySchedule schedule : schedules) {
            StringBuilder days = new StringBuilder();
            for (DayOfWeek day : schedule.daysOfTheWeek) {
                // The separator goes before every name but the first; a schedule with no days
                // gives an empty string.
                days.append(days.length() == 0 ? "" : ",").append(day.name());
            }
            parts.add(new SchedulePartEntity(days.toString(), schedule.startTime, schedule.endTime, schedule.isActivated));
        }
        return parts;
    }

    /**
     * Reverses toParts. Splitting an empty string yields one empty piece, which the isEmpty check
     * skips, and an unknown name makes valueOf throw IllegalArgumentException.
     */
    public static WeeklySchedule toSchedule(SchedulePartEntity part) {
        List<DayOfWeek> days = new ArrayList<>();
        for (String day : part.daysOfTheWeek.split(",")) {
            if (!day.isEmpty()) {
                days.add(DayOfWeek.valueOf(day));
            }
        }
        return new WeeklySchedule(days, part.startTime, part.endTime, part.isActive);
    }
}

/*
 * Exercises CreateEditScheduleViewModel with a Storer lambda that records every schedule list it
 * gets and returns the answer field, trampoline schedulers so the Rx work behind each call
 * finishes before the call returns, and a Connection fed from a PublishSubject. setUp seeds one
 * Monday and Wednesday schedule from 08:00 to 12:00. choose sets the days first and then the
 * times. The tests then read validation, conflict, end time, save state and step from the view
 * model. Times are seconds from midnight, built from HOUR.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import app.chargepoint.usecase.ChargingSchedules;
import app.chargepoint.usecase.DayOfWeek;
import app.chargepoint.usecase.PaymentScreen;
import app.chargepoint.usecase.Storer;
import app.chargepoint.usecase.WeeklySchedule;
import app.common.state.LoadState;
import app.ext.common.CommonExtensionsKt;
import app.error2.ErrorLogger;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Creating or editing a home-charger schedule: a new window is checked against the charger's other
 * schedules on the days they share, an end at or before the start runs into the next day, the
 * save result follows the charger's answer, and a lost connection ends the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEditScheduleViewModelTest {

    /**
     * Seconds in an hour; for example 8 * HOUR is 28800, which is 08:00.
     */
    private static final int HOUR = 3600;

    /**
     * The tests push connection events here to drive the view model's step.
     */
    private final PublishSubject<PaymentScreen.ScreenEvent> connection = PublishSubject.create();
    /**
     * Every list passed to the Storer, including the saves the charger refuses or fails, so its
     * size counts save attempts.
     */
    private final List<ChargingSchedules> stored = new ArrayList<>();
    /**
     * The Storer lambda reads this field at call time, so a test that reassigns it changes the
     * answer of the next save only.
     */
    private Single<Storer.StoreResult> answer = Single.just(Storer.StoreResult.Stored.INSTANCE);
    private CreateEditScheduleViewModel viewModel;

    @Before
    public void setUp() {
        // the application sets the shared logger at start; the test runs without that start
        CommonExtensionsKt.setLogger(new ErrorLogger());
        Application app = RuntimeEnvironment.getApplication();
        Storer charger = schedules -> {
            stored.add(schedules);
            return answer;
        };
        // Trampoline for both schedulers runs subscription and observation inline, so each assert
        // sees the value set by the call just before it.
        viewModel = new CreateEditScheduleViewModel(charger, Schedulers.trampoline(), Schedulers.trampoline(),
                new Connection(connection), app);
        // the charger already holds Monday and Wednesday 08:00 to 12:00
        viewModel.schedules = new ArrayList<>(Arrays.asList(
                new WeeklySchedule(Arrays.asList(DayOfWeek.MON, DayOfWeek.WED), 8 * HOUR, 12 * HOUR, true)));
    }

    /**
     * Sets the days LiveData before the start and end. A null end leaves whatever end the view
     * model proposed from the start.
     */
    private void choose(List<DayOfWeek> days, int start, Integer end) {
        viewModel.daysOfWeekData.setValue(days);
        viewModel.setStartTime(start);
        if (end != null) {
            viewModel.setEndTime(end);
        }
    }

    @Test
    public void windowsOverlappingAScheduleOnASharedDayAreRefused() {
        // starts inside the existing window
        choose(Arrays.asList(DayOfWeek.WED), 10 * HOUR, 14 * HOUR);
        // 10:00 to 14:00 on Wednesday starts inside 08:00 to 12:00 on a shared day, so validation
        // is Invalid and the conflict is Overlap.
        assertSame(CreateEditScheduleViewModel.Validation.Invalid.INSTANCE, viewModel.getValidation().getValue());
        assertSame(CreateEditScheduleViewModel.Conflict.Overlap.INSTANCE, viewModel.getConflict().getValue());

        // starts before it and runs into it
        choose(Arrays.asList(DayOfWeek.MON), 6 * HOUR, 9 * HOUR);
        // 06:00 to 09:00 on Monday shares the hour 08:00 to 09:00 with the existing window.
        assertSame(CreateEditScheduleViewModel.Validation.Invalid.INSTANCE, viewModel.getValidation().getValue());
    }

    @Test
    public void windowsBesideAScheduleOrOnOtherDaysAreAccepted() {
        // ends exactly where the existing window starts
        choose(Arrays.asList(DayOfWeek.MON), 6 * HOUR, 8 * HOUR);
        // An end at 28800 equal to the existing start of 28800 is not counted as an overlap, so
        // touching windows are compared strictly.
        assertSame(CreateEditScheduleViewModel.Validation.Valid.INSTANCE, viewModel.getValidation().getValue());

        // starts exactly where it ends
        choose(Arrays.asList(DayOfWeek.MON), 12 * HOUR, 13 * HOUR);
        // A start at 43200 equal to the existing end of 43200 is likewise accepted.
        assertSame(CreateEditScheduleViewModel.Validation.Valid.INSTANCE, viewModel.getValidation().getValue());

        // the same hours on a day without a schedule
        choose(Arrays.asList(DayOfWeek.TUE, DayOfWeek.SUN), 9 * HOUR, 11 * HOUR);
        // Tuesday and Sunday share no day with Monday and Wednesday, so the same hours pass.
        assertSame(CreateEditScheduleViewModel.Validation.Valid.INSTANCE, viewModel.getValidation().getValue());
    }

    @Test
    public void aSelectionWithoutDaysIsNotValidYet() {
        viewModel.setStartTime(20 * HOUR);
        // With no days chosen the selection stays Invalid; the proposed end, 20 h + 12 h = 32 h
        // (115200 s), is kept past 24 h rather than wrapped to 08:00.
        assertSame(CreateEditScheduleViewModel.Validation.Invalid.INSTANCE, viewModel.getValidation().getValue());
        // a start alone proposes an end twelve hours later
        assertEquals(Integer.valueOf(32 * HOUR), viewModel.getEndTime().getValue());
    }

    @Test
    public void anEndAtOrBeforeTheStartRunsIntoTheNextDay() {
        // Start 22:00, end 06:00: the end is at or before the start, so it becomes 6 h + 24 h = 30
        // h (108000 s).
        choose(Arrays.asList(DayOfWeek.FRI), 22 * HOUR, 6 * HOUR);
        assertEquals(Integer.valueOf(30 * HOUR), viewModel.getEndTime().getValue());
        // computeEndTime gives the same next-day value as the end time LiveData.
        assertEquals(30 * HOUR, viewModel.computeEndTime());
        // Friday shares no day with the existing schedule, so the overnight window is Valid.
        assertSame(CreateEditScheduleViewModel.Validation.Valid.INSTANCE, viewModel.getValidation().getValue());
    }

    @Test
    public void savingFollowsTheChargersAnswer() {
        // One Saturday schedule from 01:00 to 02:00; its content doesn't matter to the save
        // results.
        List<WeeklySchedule> list = Arrays.asList(new WeeklySchedule(Arrays.asList(DayOfWeek.SAT), HOUR, 2 * HOUR, true));
        viewModel.saveSchedules(list);
        // The Stored answer maps to Saved.
        assertSame(CreateEditScheduleViewModel.SaveState.Saved.INSTANCE, viewModel.getSaveState().getValue());
        assertEquals(1, stored.size());

        // The next save gets Unstored, which maps to Failed.
        answer = Single.just(Storer.StoreResult.Unstored.INSTANCE);
        viewModel.saveSchedules(list);
        assertSame(CreateEditScheduleViewModel.SaveState.Failed.INSTANCE, viewModel.getSaveState().getValue());

        // A failing Single also ends in Failed rather than being thrown to the test.
        answer = Single.error(new IllegalStateException("write failed"));
        viewModel.saveSchedules(list);
        assertSame(CreateEditScheduleViewModel.SaveState.Failed.INSTANCE, viewModel.getSaveState().getValue());
        // All three attempts reached the Storer, whatever the answer was.
        assertEquals(3, stored.size());
    }

    @Test
    public void onlyAnApprovedConnectionKeepsTheFlowOpen() {
        // Approved leaves the step unset (null), so the flow stays open.
        connection.onNext(PaymentScreen.ScreenEvent.Submission.Approved.INSTANCE);
        assertNull(viewModel.getStep().getValue());

        // Busy, an event other than Approved, sets the step to Disconnected.
        connection.onNext(PaymentScreen.ScreenEvent.Loading.Busy.INSTANCE);
        assertSame(CreateEditScheduleViewModel.Step.Disconnected.INSTANCE, viewModel.getStep().getValue());
    }

    /** The charge point connection as the flow sees it: only its events are read. */
    private static final class Connection implements PaymentScreen {
        /**
         * The only source the flow reads; observeState never emits, and connect, reset and
         * setLoading do nothing.
         */
        private final Observable<ScreenEvent> events;

        Connection(Observable<ScreenEvent> events) {
            this.events = events;
        }

        @Override
        public Observable<LoadState> observeState() {
            return Observable.never();
        }

        @Override
        public Observable<ScreenEvent> observeEvents() {
            return events;
        }

        @Override
        public void reset() {
        }

        @Override
        public void connect(Scheduler scheduler) {
        }

        @Override
        public void setLoading(boolean loading, boolean keepDevice) {
        }
    }
}

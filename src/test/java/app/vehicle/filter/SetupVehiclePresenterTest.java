/*
 * Exercises the vehicle setup presenter in edit mode with hand-written fakes. Screen acts as the
 * ConnectorView, and its setFilters hands out the single Detail, which records what showCharger
 * receives. The test builds one model with two editions and two saved vehicles, attaches the
 * screen, and checks the opened edition and options. It then emits on the screen's retry stream to
 * save, and checks the vehicle passed to the update source and the notice shown. The events list
 * is shared by setFilters and the tracker's trackClick, so its order records how those calls
 * interleave.
 */
package app.vehicle.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.account.BooleanAction;
import app.account.EditionLoader;
import app.account.EditionSource;
import app.account.ListProvider;
import app.account.ListStreamProvider;
import app.account.PaymentResultSource;
import app.charging.events.EventTracker;
import app.charging.session.Connectivity;
import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.Option;
import app.optional.Optional;
import app.optional.Required;
import app.presentation.ConnectorListView;
import app.presentation.ConnectorView;
import app.presentation.ReportsView;
import app.presentation.ScrollView2;
import app.time.duration.KilowattHour;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/**
 * Editing a saved vehicle: the setup screen opens on the vehicle's edition and options, and saving
 * updates the same vehicle.
 */
public class SetupVehiclePresenterTest {

    /**
     * Shared call log. setFilters appends "detail <first> <second>" and trackClick appends
     * "screen/view", so one list shows the order of both kinds of call.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Every vehicle the update source receives; one save must add exactly one.
     */
    private final List<MyVehicle> updated = new ArrayList<>();

    /**
     * Records only the arguments of showCharger. All of its input streams are Observable.never(),
     * so the presenter gets no user input from this view.
     */
    private final class Detail implements ReportsView {
        Model model;
        Edition edition;
        List<Option> options;
        Optional<String> name;
        Boolean newVehicle;

        public Observable<Optional<String>> titleStream() { return Observable.never(); }
        public Observable<String> queryEvents() { return Observable.never(); }
        public Observable<Edition> chargerEvents() { return Observable.never(); }
        public Observable<u1.a.a.a<Option, Boolean>> selectionChanges() { return Observable.never(); }
        public void refresh() { }
        public Observable<Unit> searchClicks() { return Observable.never(); }

        /**
         * Each call overwrites every field, so the assertions see only the last call's arguments.
         */
        public void showCharger(Model model, Edition edition, List<Option> list, Optional<String> name, boolean newVehicle) {
            this.model = model;
            this.edition = edition;
            this.options = list;
            this.name = name;
            this.newVehicle = newVehicle;
        }
    }

    private final class Screen implements ConnectorView {
        final Detail detail = new Detail();
        /**
         * A PublishSubject drops emissions made before anyone subscribes, so onNext on it must
         * come after attachView has subscribed through onRetry.
         */
        final PublishSubject<Unit> save = PublishSubject.create();
        String notice;
        int noticeModel;

        public boolean isEnabled() { return false; }
        public Observable<Unit> onRetry() { return save; }
        public boolean hasPermission() { return false; }
        public boolean isCharging() { return false; }
        /**
         * Keeps the last notice. The test expects the saved vehicle's name and the model id, 5.
         */
        public void showNotice(String text, int value) { notice = text; noticeModel = value; }
        public Long getDurationMs() { return 7L; }
        public Observable<ConnectorListView> connectorEvents() { return Observable.never(); }
        public Observable<ScrollView2> statusUpdates() { return Observable.never(); }
        /**
         * Logs both flags, then returns the one Detail at once, so with trampoline schedulers
         * showCharger lands on screen.detail before attachView returns.
         */
        public Observable<ReportsView> setFilters(boolean first, boolean second) {
            events.add("detail " + first + " " + second);
            return Observable.just(detail);
        }
        public void clearSelection() { }
        public boolean isReady() { return false; }
    }

    /**
     * Only clicks are recorded; every other tracking call is ignored, so events holds clicks and
     * setFilters calls only.
     */
    private final EventTracker analytics = new EventTracker() {
        public void trackView(String screenName, String viewName) { }
        public void trackClick(String screenName, String viewName) { events.add(screenName + "/" + viewName); }
        public void trackTiming(String category, String name, long millis) { }
        public void trackEvent(String category, String action, String label) { }
        public void trackError(String e) { }
        public void trackToggle(String name, boolean on) { }
        public void trackScreen(String name) { }
    };

    @Test
    public void editingOpensTheVehiclesEditionAndSavesUnderItsId() {
        Option cable = new Option(1, "cable", Collections.emptyList());
        Option heatPump = new Option(2, "heat pump", Collections.emptyList());
        Edition small = new Edition(11, "small", new KilowattHour(40), Collections.emptyList(), Collections.emptyList());
        // Edition 10 is the one offering cable (1) and heat pump (2), while edition 11 offers
        // none. The saved vehicle below points at 10, so large must be shown, not small.
        Edition large = new Edition(10, "large", new KilowattHour(64), Collections.emptyList(), Arrays.asList(cable, heatPump));
        Model model = new Model(5, "hatch", "", Arrays.asList(small, large));
        // Option 99 is not offered by the large edition, so it is dropped.
        MyVehicle mine = new MyVehicle(7L, "Car", model, 10, Arrays.asList(2, 99), true);
        // Listed before the edited vehicle and pointing at edition 11. Because the presenter must
        // pick id 7 and not the first element, the assertSame on vehicleModel catches a wrong
        // pick.
        MyVehicle other = new MyVehicle(8L, "Other", model, 11, Collections.emptyList(), true);

        BooleanAction explained = () -> Single.just(true);
        ListProvider models = () -> Observable.just(Collections.singletonList(model));
        ListStreamProvider myVehicles = () -> Observable.just(new Required.Present<>(Arrays.asList(other, mine)));
        // Throws if called, so an edit that goes through create fails the test.
        EditionSource create = vehicle -> { throw new AssertionError("an edited vehicle is not created"); };
        // Never completes; the delete path is not taken in this flow.
        EditionLoader delete = vehicle -> Single.never();
        // Records the vehicle and returns a Single that never emits. The checks after the save
        // therefore see the request made, not any handling of a reply.
        PaymentResultSource update = vehicle -> { updated.add(vehicle); return Single.<Connectivity>never(); };
        // Trampoline runs subscribed work on the calling thread, so loading finishes inside
        // attachView and saving inside onNext.
        SetupVehiclePresenter presenter = new SetupVehiclePresenter(analytics, explained, models, myVehicles, create, delete, update, Schedulers.trampoline(), Schedulers.trampoline());

        Screen screen = new Screen();
        // Attaching alone loads the models and vehicles and opens the detail; no other call is
        // needed.
        presenter.attachView(screen);

        // setFilters is called once, with both flags false.
        assertEquals(Collections.singletonList("detail false false"), events);
        assertSame(mine, presenter.vehicleModel);
        assertSame(model, screen.detail.model);
        assertSame(large, screen.detail.edition);
        // The saved option ids are [2, 99]. Only 2 matches an option of edition 10, so the shown
        // list is [heatPump], the same instance as in the edition's list.
        assertEquals(Collections.singletonList(heatPump), screen.detail.options);
        assertEquals("Car", ((Optional.Some<String>) screen.detail.name).value);
        // false because the vehicle already has an id and is being edited.
        assertFalse(screen.detail.newVehicle);

        // One emission stands for one tap on save.
        screen.save.onNext(Unit.INSTANCE);

        // The save click is logged under screen "vehicles" and view "save_added", after the
        // earlier setFilters entry.
        assertEquals(Arrays.asList("detail false false", "vehicles/save_added"), events);
        assertEquals(1, updated.size());
        MyVehicle saved = updated.get(0);
        // The id stays 7, so the update targets the vehicle that was opened.
        assertEquals(7L, saved.id);
        assertEquals("Car", saved.name);
        assertSame(model, saved.model);
        assertEquals(10, saved.editionId);
        // The saved ids are [2]; the dropped 99 is not written back.
        assertEquals(Collections.singletonList(2), saved.optionIds);
        assertEquals("Car", screen.notice);
        // 5 is the id of the model passed to the Model constructor.
        assertEquals(5, screen.noticeModel);
    }
}

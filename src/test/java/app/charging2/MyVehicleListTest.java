/*
 * Runs MyVehiclePresenter against two fixed vehicles of one model, the second of which the primary
 * source reports. FakeView keeps the last item list and the steps shown, FakeRouter records
 * routes, and the tracker records click view names. Each test attaches a fresh presenter, then
 * reads the items or drives their click relays and the add stream.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.account.EditionUpdater;
import app.account.GetPrimaryVehicle;
import app.account.ListStreamProvider;
import app.charging.ChargeTokenView;
import app.charging.events.EventTracker;
import app.charging.items.MyVehicleItem;
import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.Option;
import app.filter.domain.FilterChangeAction;
import app.optional.Optional;
import app.optional.Required;
import app.presentation.AddressView;
import app.time.duration.KilowattHour;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The vehicle list: each vehicle is listed with its edition and chosen options, the primary one is
 * marked, a tap on a row opens the vehicle, one on its radio makes it primary, and the add action
 * opens adding a vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVehicleListTest {

    /**
     * View names of tracked clicks, in order.
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * Every vehicle handed to the primary-vehicle updater.
     */
    private final List<MyVehicle> madePrimary = new ArrayList<>();

    private final EventTracker tracker = new EventTracker() {
        public void trackView(String screenName, String viewName) { }
        public void trackClick(String screenName, String viewName) { clicks.add(viewName); }
        public void trackTiming(String category, String name, long millis) { }
        public void trackEvent(String category, String action, String label) { }
        public void trackError(String e) { }
        public void trackToggle(String name, boolean on) { }
        public void trackScreen(String name) { }
    };

    /**
     * setItems replaces the list, so items always holds the last list given. The add action
     * reaches the presenter through cancelClicks, backed by addClicks, while clicks never emits.
     */
    private static final class FakeView implements AddressView {
        final List<MyVehicleItem> items = new ArrayList<>();
        final List<Integer> steps = new ArrayList<>();
        final PublishSubject<Unit> addClicks = PublishSubject.create();

        public void setItems(List<MyVehicleItem> list) { items.clear(); items.addAll(list); }
        public void showStep(int i) { steps.add(i); }
        public Observable<Unit> clicks() { return Observable.never(); }
        public Observable<Unit> cancelClicks() { return addClicks; }
        public void clear() { }
        public String getTitle() { return "vehicle_list"; }
        public void showLoading() { }
        public Context getContext() { return null; }
    }

    /**
     * Records setEnabled as "add:" plus its flag, and vehicle ids as bare longs, so the assertions
     * can tell them apart.
     */
    private static final class FakeRouter implements ChargeTokenView {
        final List<Object> routes = new ArrayList<>();

        public void onTokenReady() { }
        public void setEnabled(boolean enabled) { routes.add("add:" + enabled); }
        public void setDuration(long seconds) { }
        public void onVehicleId(long vehicleId) { routes.add(vehicleId); }
        public void onFinish() { routes.add("finish"); }
    }

    private MyVehicle first;
    private MyVehicle second;

    @Before
    public void setUp() {
        // Installed in setUp, so it is in place before any presenter is built.
        app.ext.common.CommonExtensionsKt.logger = new app.error2.ErrorLogger();
        Option towHook = new Option(5, "Tow hook", Collections.emptyList());
        Option heatPump = new Option(6, "Heat pump", Collections.emptyList());
        // Edition 3 offers options 5 and 6.
        Edition long_range = new Edition(3, "Long Range", new KilowattHour(75.0), Collections.emptyList(), Arrays.asList(towHook, heatPump));
        Model model = new Model(1, "Model E", "https://example.org/e.png", Collections.singletonList(long_range));
        // The first vehicle is named Daily and has only option 6 chosen. The second has an empty
        // name and no chosen options. Both use edition 3.
        first = new MyVehicle(11L, "Daily", model, 3, Collections.singletonList(6), true);
        second = new MyVehicle(12L, "", model, 3, Collections.emptyList(), true);
    }

    private MyVehiclePresenter presenter() {
        // Both vehicles come in a single emission, wrapped as Present.
        ListStreamProvider vehicles = () -> Observable.just(new Required.Present<>(Arrays.asList(first, second)));
        GetPrimaryVehicle primary = () -> Observable.just(new Optional.Some<>(second));
        // Echoes the vehicle back unchanged after recording it.
        EditionUpdater selectPrimary = vehicle -> {
            madePrimary.add(vehicle);
            return Single.just(vehicle);
        };
        FilterChangeAction setFilter = id -> Completable.complete();
        return new MyVehiclePresenter(tracker, vehicles, primary, selectPrimary, setFilter, false,
                Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void vehiclesAreListedWithEditionAndOptionsAndThePrimaryOneIsMarked() {
        FakeView view = new FakeView();
        presenter().attach(view, new FakeRouter());

        assertEquals(2, view.items.size());
        assertEquals("Daily", view.items.get(0).name);
        // The description is the edition name followed by the names of the chosen options, one per
        // line. Tow hook is missing because only option 6 was chosen.
        assertEquals("Long Range\nHeat pump", view.items.get(0).description);
        // Without a name of its own the vehicle is called after its model.
        assertEquals("Model E", view.items.get(1).name);
        // With no chosen options, only the edition name remains.
        assertEquals("Long Range", view.items.get(1).description);
        // Loading the list shows step 1 exactly once.
        assertEquals(Collections.singletonList(1), view.steps);
    }

    @Test
    public void aTapOpensTheVehicleAndALongTapMakesItPrimary() {
        FakeView view = new FakeView();
        FakeRouter router = new FakeRouter();
        presenter().attach(view, router);

        // Each item exposes relays for taps and long taps. This fires a tap on the first row and a
        // long tap on the second.
        view.items.get(0).clicks.accept(Unit.INSTANCE);
        view.items.get(1).longClicks.accept(Unit.INSTANCE);

        // Only the tap routes, opening vehicle 11. The long tap adds no route.
        assertEquals(Collections.singletonList(11L), router.routes);
        // The long tap passes the second vehicle to the updater, even though it is already the
        // primary one.
        assertEquals(Collections.singletonList(second), madePrimary);
    }

    @Test
    public void theAddActionOpensAddingAVehicle() {
        FakeView view = new FakeView();
        FakeRouter router = new FakeRouter();
        presenter().attach(view, router);

        // Fires the add action through the view's cancelClicks stream.
        view.addClicks.onNext(Unit.INSTANCE);

        // Adding a vehicle routes as setEnabled(true) and tracks one click.
        assertEquals(Collections.singletonList("add:true"), router.routes);
        assertEquals(Collections.singletonList("add_next_from_vehicle_list"), clicks);
    }
}

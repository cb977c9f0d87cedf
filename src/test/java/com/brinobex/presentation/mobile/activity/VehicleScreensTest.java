package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.testing.Screens.find;
import static app.testing.Screens.tapMenu;
import static app.testing.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.addbankaccount.VehicleListFragment;
import app.backend.standin.BackendStandInServer;
import app.charging.items.FooterSetupVehicleItem;
import app.charging.items.MyVehicleItem;
import app.charging.items.VehicleItem;
import app.charging.items.SetupVehicleNameItem;
import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.core.BusinessApplication;
import app.core.data.mapper.ModelMapper;
import app.di.component2.AppComponent;
import app.optional.Optional;
import app.optional.Required;
import app.session.CreateVehicleImpl;
import app.session.GetMyVehiclesImpl;
import app.testing.Forms;
import app.time.duration.Email;
import app.ui.adapter.BaseItemAdapter;
import app.ui.binding.ButtonBinding2;
import app.ui.holders.ReportMissingVehicleHolder;

import com.brinobex.businessapp.R;
import com.brinobex.data.backend.model.MyVehicleBackendEntity;
import com.brinobex.data.backend.request.AddVehicleBody;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The vehicle screens opened from the Application against the backend stand-in: my vehicles lists
 * the vehicle the signed-in user saved at the backend, with its name; a vehicle added with no name
 * from My vehicles (opened from the more tab) through the set-up screen, its model found by a search
 * typed with capitals, is saved and listed once;
 * a vehicle opened from my vehicles, renamed and saved, then deleted, is changed at the backend and in the list; a missing vehicle report,
 * started with the make and model it was opened with, is sent to the backend and closes the screen, and one that
 * fails after the user left the screen shows no message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class VehicleScreensTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static RecyclerView recyclerIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        throw new AssertionError("no list in " + group);
    }

    /** Signs in a user of the backend stand-in that offers vehicle type 7 with edition 3; gives the user's customer id. */
    private String signedInWithVehicleType(AppComponent component) {
        String customerId = server.state().addUser("driver@example.com", "secret", "Dana", "Driver").id;
        server.state().addEdition(server.state().addVehicleType(7, "Brand", "Model", 60.0), 3, "Long Range");
        component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet();
        return customerId;
    }

    /** The user's vehicles as My vehicles reads them, once the list holds the vehicle of the given backend id. */
    private static List<MyVehicle> listedWith(AppComponent component, long backendId) {
        return myVehicles(component).filter(vehicles -> vehicles.stream().anyMatch(vehicle -> vehicle.id == backendId))
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
    }

    /** The user's vehicles as My vehicles reads them. */
    private static Observable<List<MyVehicle>> myVehicles(AppComponent component) {
        return new GetMyVehiclesImpl(component.myVehicleRepositoryProvider.get(), component.userRepositoryProvider.get(),
                component.modelRepositoryProvider.get(), component.subscriptionGuardProvider.get()).invoke()
                .filter(listed -> listed instanceof Required.Present)
                .map(listed -> ((Required.Present<List<MyVehicle>>) listed).value);
    }

    @Test
    public void myVehiclesListsTheSavedVehicle() {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = ((BusinessApplication) context).appComponent;
        String customerId = signedInWithVehicleType(component);
        // Saved at the backend (as from another device), so the list reads it from there.
        AddVehicleBody body = new AddVehicleBody();
        body.makeAndModelId = 7;
        body.editionId = 3;
        body.name = "Weekend car";
        component.vehicleApiProvider.get().addVehicle(customerId, body).blockingGet();

        MyVehicleActivity activity = Robolectric.buildActivity(MyVehicleActivity.class,
                MyVehicleActivity.newIntent(context, "vehicle_list")).setup().get();
        VehicleListFragment fragment = (VehicleListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        RecyclerView list = recyclerIn(fragment.binding.listLayout);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        BaseItemAdapter adapter = (BaseItemAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Weekend car", ((MyVehicleItem) adapter.getItem(0)).name);
    }

    @Test
    public void aVehicleAddedWithNoNameIsListedInMyVehicles() {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = ((BusinessApplication) context).appComponent;
        signedInWithVehicleType(component);
        server.state().addEdition(server.state().addVehicleType(8, "Other", "Van", 50.0), 4, "Base");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.more);
        waitFor(() -> false, 500);
        // (MainActivity opened the charge-card onboarding at its start.)
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // The first row of the side menu is the signed-in user's, which opens My vehicles.
        Forms.tap(main, "driver@example.com");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyVehicleActivity list = Robolectric.buildActivity(MyVehicleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tapMenu(list, R.string.add_vehicle);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent add = shadowOf(list).getNextStartedActivity();
        SetupVehicleActivity setup = Robolectric.buildActivity(SetupVehicleActivity.class, add).setup().get();
        pastExplanation(setup);
        // The user searches the models with capitals in the query; the typed text shows.
        waitFor(() -> Forms.shown(setup, "Other Van") != null);
        SearchView.SearchAutoComplete box = search(setup, "BRAND");
        waitFor(() -> Forms.shown(setup, "Other Van") == null);
        assertTrue("the typed query shows", Color.alpha(box.getCurrentTextColor()) > 0);
        Forms.tap(setup, "Brand Model");
        // The name is left empty.
        tapMenu(setup, R.string.add_vehicle);
        waitFor(setup::isFinishing);
        // The set-up screen hands its result back to My vehicles.
        shadowOf(list).receiveResult(add, shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());
        waitFor(() -> Forms.shown(list, "Brand Model") != null);

        RecyclerView listed = find(list.getWindow().getDecorView(), view -> view instanceof RecyclerView);
        assertEquals(1, listed.getAdapter().getItemCount());
        List<MyVehicleBackendEntity> saved = component.vehicleApiProvider.get().getMyVehicles().blockingGet();
        assertEquals(1, saved.size());
        assertEquals(7, saved.get(0).makeAndModel.id);
    }

    @Test
    public void aModelWithoutEditionsIsListedAndFoundBySearch() {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = ((BusinessApplication) context).appComponent;
        signedInWithVehicleType(component);
        // The backend offers this model with no editions yet.
        server.state().addVehicleType(8, "Other", "Van", 50.0);
        MyVehicleActivity list = Robolectric.buildActivity(MyVehicleActivity.class,
                MyVehicleActivity.newIntent(context, "vehicle_list")).setup().get();
        tapMenu(list, R.string.add_vehicle);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        SetupVehicleActivity setup = Robolectric.buildActivity(SetupVehicleActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        pastExplanation(setup);
        waitFor(() -> Forms.shown(setup, "Other Van") != null);

        search(setup, "van");
        waitFor(() -> Forms.shown(setup, "Brand Model") == null);

        assertTrue("the search lists only the van", Forms.shown(setup, "Brand Model") == null);
        assertTrue("the model without editions is found", Forms.shown(setup, "Other Van") != null);
    }

    /** Taps on from the set-up screen's explanation to its list of models. */
    private static void pastExplanation(SetupVehicleActivity setup) {
        waitFor(() -> setup.getSupportFragmentManager().findFragmentByTag("tag_explained") != null);
        ButtonBinding2 explained = DataBindingUtil.getBinding(
                setup.getSupportFragmentManager().findFragmentByTag("tag_explained").getView());
        Forms.tap(explained.button);
    }

    /** Types the query into the toolbar's search and presses search; gives the search box. */
    private static SearchView.SearchAutoComplete search(SetupVehicleActivity setup, String query) {
        Forms.tap(find(setup.getWindow().getDecorView(), view -> view.getId() == androidx.appcompat.R.id.search_button));
        SearchView.SearchAutoComplete box = find(setup.getWindow().getDecorView(), view -> view instanceof SearchView.SearchAutoComplete);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return box;
    }

    /** The first row of this type in a list of the screen. */
    private static <T> T rowIn(View view, Class<T> type) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseItemAdapter) {
            for (Object row : ((BaseItemAdapter) ((RecyclerView) view).getAdapter()).items) {
                if (type.isInstance(row)) {
                    return type.cast(row);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T row = rowIn(((ViewGroup) view).getChildAt(i), type);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps the row of the vehicle with this name in My vehicles and opens the set-up screen that the tap starts. */
    private static SetupVehicleActivity openVehicle(Context context, String name) {
        MyVehicleActivity list = Robolectric.buildActivity(MyVehicleActivity.class,
                MyVehicleActivity.newIntent(context, "vehicle_list")).setup().get();
        Forms.tap(list, name);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent edit = shadowOf(list).getNextStartedActivity();
        SetupVehicleActivity setup = Robolectric.buildActivity(SetupVehicleActivity.class, edit).setup().get();
        waitFor(() -> rowIn(setup.getWindow().getDecorView(), SetupVehicleNameItem.class) != null);
        return setup;
    }

    @Test
    public void aVehicleEditedAndDeletedFromMyVehiclesIsChangedAtTheBackendAndInTheList() {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = ((BusinessApplication) context).appComponent;
        signedInWithVehicleType(component);
        // Added in the app, so the edit and the delete must name it by the id the backend gave it.
        new CreateVehicleImpl(component.myVehicleRepositoryProvider.get(), new ModelMapper()).fetchEdition(new MyVehicle(
                System.currentTimeMillis(), "Weekend car", new Model(7, "Model", "", Collections.emptyList()), 3,
                Collections.emptyList(), false)).blockingGet();
        long id = component.vehicleApiProvider.get().getMyVehicles().blockingGet().get(0).id;

        SetupVehicleActivity setup = openVehicle(context, "Weekend car");
        rowIn(setup.getWindow().getDecorView(), SetupVehicleNameItem.class).nameRelay.accept(new Optional.Some<>("Renamed"));
        shadowOf(setup).clickMenuItem(R.id.action_save);
        waitFor(() -> "Renamed".equals(component.vehicleApiProvider.get().getVehicle(String.valueOf(id)).blockingGet().name));

        assertEquals("Renamed", component.vehicleApiProvider.get().getVehicle(String.valueOf(id)).blockingGet().name);
        assertEquals("Renamed", listedWith(component, id).get(0).name);

        setup = openVehicle(context, "Renamed");
        rowIn(setup.getWindow().getDecorView(), FooterSetupVehicleItem.class).clicks.accept(Unit.INSTANCE);
        waitFor(() -> component.vehicleApiProvider.get().getMyVehicles().blockingGet().isEmpty());

        assertTrue(component.vehicleApiProvider.get().getMyVehicles().blockingGet().isEmpty());
        assertTrue(myVehicles(component).filter(List::isEmpty).timeout(10, TimeUnit.SECONDS).blockingFirst().isEmpty());
        assertTrue(setup.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts take the room they take on a device
    public void aMissingVehicleReportIsSentAndClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportMissingVehicleActivity.class)
                .putExtra(ReportMissingVehicleActivity.EXTRA_MAKE_MODEL, "Unlisted van");
        ReportMissingVehicleActivity activity = Robolectric.buildActivity(ReportMissingVehicleActivity.class, intent)
                .setup().get();
        Button send = activity.findViewById(R.id.report_vehicle_button);
        // The form's vehicle row is bound with the make and model it was opened with.
        waitFor(() -> "Unlisted van".equals(ReportMissingVehicleHolder.lastEnteredText));
        assertTrue(send.isEnabled());
        // The button stands below the form's last helper text.
        ScreenWordsTest.apart(activity, Forms.shown(activity, activity.getString(R.string.informed_when_vehicle_added)), send);

        Forms.tap(send);
        waitFor(activity::isFinishing);

        List<JsonObject> reports = server.state().missingVehicleReports();
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).toString(), reports.get(0).toString().contains("Unlisted van"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReportThatFailsAfterTheUserLeftTheScreenShowsNoMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportMissingVehicleActivity.class)
                .putExtra(ReportMissingVehicleActivity.EXTRA_MAKE_MODEL, "Unlisted van");
        ActivityController<ReportMissingVehicleActivity> screen = Robolectric.buildActivity(ReportMissingVehicleActivity.class, intent).setup();
        ReportMissingVehicleActivity activity = screen.get();
        waitFor(() -> "Unlisted van".equals(ReportMissingVehicleHolder.lastEnteredText));
        // While the backend is busy the user sends the report and goes back; then the connection
        // drops and the send fails.
        synchronized (server.state()) {
            Forms.tap((Button) activity.findViewById(R.id.report_vehicle_button));
            activity.getOnBackPressedDispatcher().onBackPressed();
            screen.pause().stop().destroy();
            server.close();
        }
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 2_000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

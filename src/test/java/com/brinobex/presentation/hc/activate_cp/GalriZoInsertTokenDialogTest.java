/*
 * Drives the activation dialog's submit against BackendStandInServer over real HTTP. setUp starts
 * the server with one user and one activation code, fetches a bearer token through TokenApi, and
 * builds by hand the activation API, preference store, repositories, use case and shared view
 * model. The dialog gets an inflated binding and that view model assigned directly, without going
 * through the fragment lifecycle. Each test types a code, sets the button state, calls
 * access$submitActivation, drains the main looper, then reads the view model's LiveData and the
 * list filled by RecordingTracker.
 */
package com.brinobex.presentation.hc.activate_cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.backend.api.ChargerActivationApi;
import app.backend.api.TokenApi;
import app.backend.standin.BackendStandInServer;
import app.charging.events.EventTracker;
import app.charging.repository.impl.ChargingPreferencesImpl;
import app.chargepoint.usecase.ChargePointActivationUseCase;
import app.di.factory.GsonFactory;
import app.di.factory.SettingsModule;
import app.galrizo.viewmodel.ChargePointAuthViewModel;
import app.optional.Optional;
import app.repository.ChargePointRepositoryImpl;
import app.repository.ChargePointSerialsRepository;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activation dialog's submit, through the shared view model, the activation use case and the
 * charger repository against the backend stand-in: an accepted code (typed with spaces around it)
 * moves the flow on to the success step, a refused one raises the error-dialog flag and keeps the
 * flow where it is, and a tap while the button isn't enabled sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GalriZoInsertTokenDialogTest {

    private BackendStandInServer server;
    private ChargePointAuthViewModel viewModel;
    private GalriZoInsertTokenDialogFragment dialog;
    /**
     * Filled by RecordingTracker: clicks as "screen/view", events as "category/action/label".
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A new server per test; tearDown closes it.
        server = BackendStandInServer.start();
        server.state().addUser("owner@example.com", "secret", "Olga", "Owner");
        // ACT-7731 is the only registered activation code; the ACT-0000 used in the refusal test
        // is not registered.
        server.state().addChargerActivation("ACT-7731", "HC-000451", "Home 22");
        // The password grant runs on a client without the header interceptor, because no token
        // exists yet; blockingGet waits for the reply.
        String accessToken = retrofit(new OkHttpClient()).create(TokenApi.class)
                .requestAccessToken("password", "owner@example.com", "secret").blockingGet().access_token;
        // Every activation request carries the token as a Bearer Authorization header.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + accessToken).build()))
                .build();
        ChargerActivationApi api = retrofit(client).create(ChargerActivationApi.class);
        Context context = RuntimeEnvironment.getApplication();
        // Both preference files come from the Robolectric application and are handed to one store.
        ChargingPreferencesImpl store = new ChargingPreferencesImpl(context.getSharedPreferences("user", Context.MODE_PRIVATE),
                context.getSharedPreferences("user-encrypted", Context.MODE_PRIVATE));
        // The repository and its serials repository share the same API and store, with
        // Optional.None for the optional argument.
        ChargePointRepositoryImpl repository = new ChargePointRepositoryImpl(api, store,
                new ChargePointSerialsRepository(api, store, Optional.None.INSTANCE), Optional.None.INSTANCE);
        // Trampoline runs the view model's Rx work on the calling thread, so the request has
        // finished once submit returns.
        viewModel = new ChargePointAuthViewModel(RuntimeEnvironment.getApplication(),
                new ChargePointActivationUseCase(repository), new RecordingTracker(events), Schedulers.trampoline());

        dialog = new GalriZoInsertTokenDialogFragment();
        // Inflated with no parent and never attached, so the dialog's views exist without the
        // dialog being shown.
        dialog.binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_activate_cp_insert_token, null, false);
        dialog.sharedViewModel = viewModel;
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void acceptedCodeMovesOnToTheSuccessStep() {
        // The registered code with spaces around it; the test expects it still to be accepted.
        type("  ACT-7731 ", HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);

        GalriZoInsertTokenDialogFragment.access$submitActivation(dialog);
        idle();

        // Success leaves state Cancelled, event ShowSettings, and loading unset.
        assertSame(ChargePointAuthViewModel.AuthState.Cancelled.INSTANCE, viewModel.getState().getValue());
        assertSame(ChargePointAuthViewModel.AuthEvent.ShowSettings.INSTANCE, viewModel.getEvent().getValue());
        assertNull(viewModel.getLoading().getValue());
        // Both entries have two parts, so both came through trackClick: the press first, then the
        // outcome.
        assertEquals(Arrays.asList("activate_cp/pressed_activate_cp", "activate_cp/successful_cp_activation"), events);
    }

    @Test
    public void refusedCodeRaisesTheErrorDialogFlag() {
        type("ACT-0000", HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);

        GalriZoInsertTokenDialogFragment.access$submitActivation(dialog);
        idle();

        // On refusal loading stays TRUE and state is unset. The event is ShowSettings here as
        // well, so only state and loading tell the two outcomes apart.
        assertEquals(Boolean.TRUE, viewModel.getLoading().getValue());
        assertNull(viewModel.getState().getValue());
        assertSame(ChargePointAuthViewModel.AuthEvent.ShowSettings.INSTANCE, viewModel.getEvent().getValue());
        assertEquals(Arrays.asList("activate_cp/pressed_activate_cp", "activate_cp/unsuccessful_cp_activation"), events);
    }

    @Test
    public void tapWhileTheButtonIsDisabledSendsNothing() {
        // A valid code, but the button is disabled: submit must return before tracking or sending
        // anything.
        type("ACT-7731", HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);

        GalriZoInsertTokenDialogFragment.access$submitActivation(dialog);
        idle();

        // Nothing was ever posted to either LiveData, so both are still unset.
        assertNull(viewModel.getState().getValue());
        assertNull(viewModel.getEvent().getValue());
        assertEquals(0, events.size());
    }

    /**
     * Sets the two inputs submit reads: the text field and the primary button's state.
     */
    private void type(String code, HcPrimaryButtonView.ButtonState buttonState) {
        dialog.binding.input.setText(code);
        dialog.binding.primaryButton.setState(buttonState);
    }

    /**
     * Runs everything queued on the main looper so far, including posts made during submit.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Points at this server's base URL, uses the app's Gson setup, and uses the RxJava2 adapter so
     * API methods return Single.
     */
    private Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create((Gson) new GsonFactory(new SettingsModule()).get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Writes into the list it is given; view, timing, error, toggle and screen calls are dropped.
     */
    private static final class RecordingTracker implements EventTracker {
        private final List<String> events;

        RecordingTracker(List<String> events) {
            this.events = events;
        }

        @Override public void trackView(String screenName, String viewName) { }
        @Override public void trackClick(String screenName, String viewName) {
            events.add(screenName + "/" + viewName);
        }
        @Override public void trackTiming(String category, String name, long millis) { }
        @Override public void trackEvent(String category, String action, String label) {
            events.add(category + "/" + action + "/" + label);
        }
        @Override public void trackError(String e) { }
        @Override public void trackToggle(String name, boolean on) { }
        @Override public void trackScreen(String name) { }
    }
}

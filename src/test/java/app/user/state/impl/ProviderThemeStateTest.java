/*
 * Builds a UserStateStoreImpl from four parts: a ChargeSessionRepository on the real
 * DaggerAppComponent's settings store, a proxied UserRepository whose logged-in stream is the
 * loggedIn subject, a ChargePointRepository returning one card with the current cardProvider, and
 * a company-code source with no provider. Tests push sign-in changes through loggedIn and check
 * the resulting ActionState from both observeState and currentState. The last test subscribes a
 * ProviderThemeObserver for a SettingsActivity and checks that a theme change with no screen
 * tracked yet starts MainActivity and finishes the screen.
 */
package app.user.state.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import app.backend.api.LocationApi;
import app.chargecard.ChargePointRepository;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.Provider;
import app.charging.session.ProviderState;
import app.charging.session.TextOptional;
import app.charging.session.TokenId;
import app.di.component2.DaggerAppComponent;
import app.di.modules.AppGraph;
import app.repository.ChargeSessionRepository;
import app.session.CompanyCodeProvider;
import app.subscription.countries.PreferenceRepository;
import app.subscription.countries.UserRepository;
import app.ui.action.ActionState;
import app.ui.observers.ProviderThemeObserver;

import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.activity.SettingsActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The co-branding theme every screen applies: a signed-in user whose selected charge card belongs
 * to a themed provider gets that provider's theme state, which is kept in the preferences the
 * screens read before they draw; signing out goes back to the default theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderThemeStateTest {

    /**
     * createDefault(false) means every subscriber first sees the user signed out; tests then push
     * true or false to drive sign-in.
     */
    private final BehaviorSubject<Boolean> loggedIn = BehaviorSubject.createDefault(false);
    /**
     * Read each time the card repository's get() runs, so a test can change it between
     * subscriptions.
     */
    private BackendProvider cardProvider;
    private PreferenceRepository preferences;
    private UserStateStoreImpl store;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        // The builder's appModule is set by hand before the component is built from it; the two
        // boolean flags are passed as they stand.
        builder.appModule = new AppGraph(application, true, false);
        // The stored theme is kept in the component's settings store, as the screens read it; the
        // preference repository's location API is not reached by these calls.
        DaggerAppComponent component = new DaggerAppComponent(builder, null);
        // Any call on this proxy fails the test with the method's name, so the flows under test
        // are shown never to reach the location API.
        LocationApi noApi = (LocationApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LocationApi.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        preferences = new ChargeSessionRepository(component.chargingSettingsStoreProvider.get(), noApi,
                component.cardsChangeSourceProvider.get());
        // Each test starts from a stored IdleAction, so the state is known before the store is
        // observed.
        preferences.setActionState(ActionState.IdleAction.INSTANCE);
        UserRepository users = (UserRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserRepository.class}, (proxy, method, args) -> {
                    // Only observeLoggedIn is answered; every other UserRepository method fails
                    // the test by name.
                    if (method.getName().equals("observeLoggedIn")) {
                        return loggedIn;
                    }
                    throw new AssertionError(method.getName());
                });
        ChargePointRepository selectedCard = new ChargePointRepository() {
            @Override
            public Observable<ChargerState> get() {
                // The card is built when get() runs, so it carries whatever cardProvider is at
                // that moment.
                return Observable.just(new ChargerState.Present(new TokenId("card-1"), new TextOptional.Literal("rfid-1"),
                        "NL-ABC-1", null, "Card", cardProvider, true, false, false));
            }

            @Override
            public Single<FetchState> fetch(ChargerState.Present present) {
                // Throwing here shows the store only reads the selected card and never asks for a
                // fetch.
                throw new AssertionError("fetch");
            }
        };
        // With NoProvider from the company code, the theme can come only from the card's provider.
        CompanyCodeProvider noCompanyCode = () -> Observable.just(ProviderState.NoProvider.INSTANCE);
        store = new UserStateStoreImpl(preferences, users, selectedCard, noCompanyCode);
    }

    /** The component's remote config set its in-app defaults (pinning on) on the process-wide config. */
    @After
    public void tearDown() {
        // Emptying the defaults on the process-wide config stops them from carrying into later
        // tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    @Test
    public void aThemedProvidersCardGivesItsThemeAndSigningOutTheDefault() {
        // The provider is chosen before subscribing, since get() reads it at subscription.
        cardProvider = BackendProvider.fromProviderId(new Provider("Athlon"));
        TestObserver<ActionState> states = store.observeState().test();
        loggedIn.onNext(true);

        // Nothing is emitted while signed out at subscription: the first of only two values is
        // BusyAction, this provider's theme.
        assertSame(ActionState.BusyAction.INSTANCE, states.values().get(0));
        assertSame(ActionState.BusyAction.INSTANCE, store.currentState());

        loggedIn.onNext(false);
        List<ActionState> values = states.values();
        // Exactly two values, so signing out adds only the default IdleAction.
        assertEquals(2, values.size());
        assertSame(ActionState.IdleAction.INSTANCE, values.get(1));
        assertSame(ActionState.IdleAction.INSTANCE, store.currentState());
    }

    @Test
    public void eachThemedProviderHasItsOwnTheme() {
        String[] providers = {"UTA", "Total", "Arval", "Ford", "Sonnen", "Leaseplan", "Shell"};
        // Parallel arrays: index i pairs each provider with its expected ActionState, so index 6
        // pairs the last provider with IdleAction.
        ActionState[] themes = {ActionState.HiddenAction.INSTANCE, ActionState.GrantedAction.INSTANCE,
                ActionState.AvailableAction.INSTANCE, ActionState.CancelledAction.INSTANCE,
                ActionState.FailedAction.INSTANCE, ActionState.DeniedAction.INSTANCE, ActionState.IdleAction.INSTANCE};
        loggedIn.onNext(true);
        for (int i = 0; i < providers.length; i++) {
            cardProvider = BackendProvider.fromProviderId(new Provider(providers[i]));
            // Storing BusyAction first makes every pass a change, so the provider whose theme is
            // IdleAction is seen as set rather than left over from setUp.
            preferences.setActionState(ActionState.BusyAction.INSTANCE);
            // Each new subscription reads cardProvider again; the test observer is discarded and
            // only currentState is checked.
            store.observeState().test();
            // The provider name is the assertion message, so a failure names the mismatched entry.
            assertSame(providers[i], themes[i], store.currentState());
        }
    }

    /**
     * A user already signed in with a themed provider's card when the first themed screen opens
     * (nothing tracked yet: signed in on the unthemed sign-in screens, or the sign-in moved over from
     * the legacy preferences) gets the theme change before that screen's onResume tracks it: the
     * screen restarts at the main screen.
     */
    @Test
    public void aThemeChangeBeforeAnyScreenWasTrackedRestartsAtTheMainScreen() {
        cardProvider = BackendProvider.fromProviderId(new Provider("Athlon"));
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).get();
        // The screen reads its theme from this store instead of the component's.
        screen.themeProvider = store;
        // No screen name is tracked yet, which is the case that makes the observer restart at the
        // main screen.
        assertNull(store.getLastScreenName());
        // Subscribed while signed out, so the observer first reacts when sign-in pushes the themed
        // state.
        store.observeState().subscribe(new ProviderThemeObserver(screen));

        loggedIn.onNext(true);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The screen finishes after starting MainActivity, so it is not left beneath the restarted
        // one.
        assertTrue(screen.isFinishing());
    }
}

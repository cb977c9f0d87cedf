/*
 * Checks that the more tab's first two menu entries open their screen only for a logged-in user.
 * setUp starts the backend server with one registered user and builds a fresh app component
 * against it. It takes the MoreViewModel from that component and wires a ChargeSessionScreen
 * router onto a bare Robolectric activity. Each test reads the login state through
 * LoginPredicateFunction and hands it to LoginGateNavigator for entry 0 or 1. It then checks the
 * activity's started intents and the view model's stateRelay.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;
import com.jakewharton.rxrelay2.PublishRelay;

import app.backend.standin.BackendStandInServer;
import app.charging.ChargeCode;
import app.charging.LocationSessionControlRouter;
import app.charging.events.ChargeNavTarget;
import app.charging.result.ChargeSessionScreen;
import app.di.component2.DaggerAppComponent;
import app.di.modules.AppGraph;
import app.onboarding.ActivityResult;
import app.presentation.LoginView2;
import app.time.duration.Email;
import app.time.duration.EvseId;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LoginGateNavigator;

/**
 * The more tab's menu entries, as MoreFragment wires them: the charge cards and session history
 * entries are gated on a logged-in customer (MoreViewModel's login predicate); a logged-out user
 * gets a login rationale for that entry instead of the screen, a logged-in one the screen. The
 * view model comes from the app's view-model map over the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuEntriesTest {

    /**
     * Started fresh for every test and closed in tearDown, so no test reuses another's server.
     */
    private BackendStandInServer server;
    private DaggerAppComponent component;
    private MoreViewModel viewModel;
    private Activity activity;
    private ChargeSessionScreen router;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        Application application = RuntimeEnvironment.getApplication();
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        component = new DaggerAppComponent(builder, null);
        // The view-model map is keyed by class and holds providers; get() on the provider builds
        // the model, and the cast is needed because the map's values are typed generically.
        viewModel = (MoreViewModel) component.viewModelProviders.get(MoreViewModel.class).get();
        // A plain activity is enough: it is only the starting point whose started intents the
        // tests read back through shadowOf.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // All callbacks are empty because these tests only need the router to start the two list
        // screens, never to open an EVSE, call or finish.
        LocationSessionControlRouter screens = new LocationSessionControlRouter() {
            @Override
            public void openEvse(EvseId genericId, ChargeNavTarget navTarget) {
            }

            @Override
            public void call(String phone) {
            }

            @Override
            public void onFinished() {
            }
        };
        // Trampoline schedulers run the router's work on the calling thread, so the intent is
        // already started when invoke returns and the assertions can read it at once.
        router = new ChargeSessionScreen(application, component.eventTrackerProvider.get(), activity, screens,
                PublishRelay.<ActivityResult>create(), Schedulers.trampoline(), Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Invokes the predicate with TRUE and blocks for the Single's answer; it turns true only after
     * a login through this same component's user repository.
     */
    private boolean loggedIn() {
        return new LoginPredicateFunction(viewModel).invoke(Boolean.TRUE).blockingGet();
    }

    @Test
    public void aLoggedOutUserIsAskedToLogInForChargeCardsAndSessionHistory() {
        // A fresh component with no login yet, so the gate must refuse.
        assertFalse(loggedIn());

        // Entry 0 is the charge cards entry: refused, it starts nothing and leaves a
        // RationaleLogin for CHARGE_CARDS with the login hint in stateRelay.
        new LoginGateNavigator(0, viewModel, router).invoke(loggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(new LoginView2.LoginIntent.RationaleLogin(ChargeCode.CHARGE_CARDS, R.string.log_in_hint),
                viewModel.stateRelay.getValue());

        // Entry 1 maps to SESSION_HISTORY, and its rationale replaces the value left by entry 0.
        new LoginGateNavigator(1, viewModel, router).invoke(loggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(new LoginView2.LoginIntent.RationaleLogin(ChargeCode.SESSION_HISTORY, R.string.log_in_hint),
                viewModel.stateRelay.getValue());
    }

    @Test
    public void aLoggedInUserGetsTheChargeCardAndSessionHistoryScreens() {
        // A null from blockingGet means the login finished without handing back an error.
        assertNull(component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        assertTrue(loggedIn());

        // nextStarted pops the intent from the shadow's queue, so each check sees only what the
        // navigator call just before it started.
        new LoginGateNavigator(0, viewModel, router).invoke(loggedIn());
        assertEquals(ChargeCardListActivity.class.getName(), nextStarted().getComponent().getClassName());

        new LoginGateNavigator(1, viewModel, router).invoke(loggedIn());
        assertEquals(CompactSessionHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once access is granted, no rationale is left and the state is back to Idle.
        assertEquals(LoginView2.LoginIntent.Idle.INSTANCE, viewModel.stateRelay.getValue());
    }

    /**
     * Robolectric removes the intent it returns, so a second call yields the next one, or null
     * when nothing else was started.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}

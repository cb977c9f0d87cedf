package com.brinobex.presentation.hc.activate_cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.backend.standin.BackendStandInServer;
import app.time.duration.Email;
import app.di.builders.ActivityBuilders;
import app.di.component.SimpleBuilder;
import app.di.modules.AppGraph;
import app.di.component2.DaggerAppComponent;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Activating a home charger from its flow, with the flow built by the application component
 * against the backend stand-in: typing the identity code enables the button, an accepted code
 * leads to the success sheet whose confirm ends the flow with OK, and a refused code shows the
 * error dialog while the code sheet stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ActivateChargePointFlowTest.ComponentApplication.class)
public class ActivateChargePointFlowTest {

    /** Serves the activation flow's builder from the application component, as the app's Application does. */
    public static class ComponentApplication extends Application implements ActivityBuilders {
        DaggerAppComponent component;

        DaggerAppComponent component() {
            if (component == null) {
                DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
                builder.appModule = new AppGraph(this, true, false);
                component = new DaggerAppComponent(builder, null);
            }
            return component;
        }

        @Override
        public SimpleBuilder activityBuilder(Class<? extends Activity> activity) {
            if (activity != ActivateChargePointFlowActivity.class) {
                throw new UnsupportedOperationException("activity builder not found " + activity);
            }
            return component().activateChargePointFlowActivityBuilderProvider.get();
        }
    }

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("owner@example.com", "secret", "Olga", "Owner");
        server.state().addChargerActivation("ACT-7731", "HC-000451", "Home 22");
        ComponentApplication application = (ComponentApplication) RuntimeEnvironment.getApplication();
        application.component().userRepositoryProvider.get().login(new Email("owner@example.com"), "secret").blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void acceptedCodeLeadsToTheSuccessSheetWhoseConfirmEndsTheFlow() {
        ActivateChargePointFlowActivity activity = Robolectric.buildActivity(ActivateChargePointFlowActivity.class).setup().get();
        GalriZoInsertTokenDialogFragment codeSheet = shown(activity, GalriZoInsertTokenDialogFragment.class);

        codeSheet.binding.input.setText("ACT-7731");
        waitUntil(() -> codeSheet.binding.primaryButton.getState() == HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);
        codeSheet.binding.primaryButton.getActionRequired().perform();

        waitUntil(() -> activity.navController.getCurrentDestination().getId() == R.id.galriZoSuccessDialogFragment);
        GalriZoSuccessDialogFragment successSheet = shown(activity, GalriZoSuccessDialogFragment.class);
        successSheet.binding.primaryButton.getActionRequired().perform();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCodeShowsTheErrorAndKeepsTheCodeSheet() {
        ActivateChargePointFlowActivity activity = Robolectric.buildActivity(ActivateChargePointFlowActivity.class).setup().get();
        GalriZoInsertTokenDialogFragment codeSheet = shown(activity, GalriZoInsertTokenDialogFragment.class);

        codeSheet.binding.input.setText("ACT-0000");
        waitUntil(() -> codeSheet.binding.primaryButton.getState() == HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);
        codeSheet.binding.primaryButton.getActionRequired().perform();

        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.hc_activation_code_error_message),
                shadowOf(error).getMessage().toString());
        assertEquals(R.id.galriZoInsertTokenDialogFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(codeSheet.binding.input.isEnabled());
    }

    private static <T extends Fragment> T shown(ActivateChargePointFlowActivity activity, Class<T> sheet) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertNotNull(host);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (sheet.isInstance(fragment)) {
                return sheet.cast(fragment);
            }
        }
        throw new AssertionError(sheet.getSimpleName() + " is not shown");
    }

    /** Runs the main looper until the condition holds; the backend answers on a worker thread. */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

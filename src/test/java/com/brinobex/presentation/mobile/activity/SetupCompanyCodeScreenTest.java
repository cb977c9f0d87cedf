/*
 * Drives the company-code onboarding screen under Robolectric, with a backend server started for
 * each test and remote config seeded with one listed code. setUp works in order: it installs the
 * key store, starts the server and points the app at it, adds a user, activates the config, and
 * only then signs in. The test first submits an unlisted code and checks that the error reaches
 * both the view and the view model. It then submits the listed code in another case and reads the
 * stored result back through the Application's repositories.
 */
package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;

import app.backend.standin.BackendStandInServer;
import app.business.details.CompanyCodeViewModel;
import app.charging.session.CustomerDetails;
import app.charging.session.ProviderState;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.optional.Required;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.testing.Screens;
import app.time.duration.Email;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The company code screen opened from the Application for a signed-in user, typed into and tapped:
 * a code that remote config lists (whatever case it is typed in) finishes the step and is stored for the customer
 * with its provider; an unknown one shows the company-code error.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupCompanyCodeScreenTest {

    /**
     * Started fresh in every setUp and closed in tearDown, so no backend state carries from one
     * test to the next.
     */
    private BackendStandInServer server;
    /**
     * The Application's dependency graph; the test reads repositories from it to see what the
     * screen stored.
     */
    private AppComponent app;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        // Must come before the sign-in below and before the activity is built, so that their
        // requests reach this server.
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // One entry that maps the lower-case code to provider lease-1; the test later types it in
        // upper case, so a match has to ignore case.
        config.setRemoteValue("companyCodes", "[{\"providerId\":\"lease-1\",\"companyCode\":\"acme\"}]");
        // A zero minimum fetch interval lets the fetch below take effect at once instead of being
        // throttled.
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        config.fetchAndActivate();
        // Running the queued main-looper tasks completes fetch-and-activate before the screen is
        // built and reads the codes.
        shadowOf(Looper.getMainLooper()).idle();
        app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // The test counts a null from blockingGet as a sign-in that did not fail.
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aListedCodeIsStoredWithItsProviderAndAnUnknownOneRefused() {
        SetupCompanyCodeActivity activity = Robolectric.buildActivity(SetupCompanyCodeActivity.class).setup().get();
        // Obtained with the activity as owner and through its own factory, so this is the instance
        // the screen uses and its LiveData mirrors what is shown.
        CompanyCodeViewModel viewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(CompanyCodeViewModel.class);
        // The first Button found in the view tree is taken as the screen's next button.
        Button next = Screens.find(activity.getWindow().getDecorView(), view -> view instanceof Button);
        String label = activity.getString(com.brinobex.businessapp.R.string.onboarding_company_code);

        // The unlisted code goes first; the button must be shown and enabled before a tap can
        // submit it.
        Forms.typeShown(activity, label, "OTHER");
        Screens.waitFor(() -> next.isShown() && next.isEnabled());
        Forms.tap(next);
        String error = activity.getString(com.brinobex.businessapp.R.string.onb_company_code_error);
        Screens.waitFor(() -> Forms.shown(activity, error) != null);
        assertNotNull("the error under the field", Forms.shown(activity, error));
        // A refusal sets errorMessage and leaves validation null, because no Finished event was
        // sent.
        assertEquals(error, viewModel.errorMessage.getValue());
        assertNull(viewModel.validation.getValue());

        // Typed over the refused code, in upper case against the lower-case entry in the config.
        Forms.typeShown(activity, label, "ACME");
        Screens.waitFor(() -> next.isShown() && next.isEnabled());
        Forms.tap(next);
        // validation is only set once the check completes, so the test polls for it before
        // asserting.
        Screens.waitFor(() -> viewModel.validation.getValue() != null);
        assertSame(CompanyCodeViewModel.CompanyCodeEvent.Finished.INSTANCE, viewModel.validation.getValue());
        // The success also clears the error left by the first attempt.
        assertNull(viewModel.errorMessage.getValue());
        // The first value of observeCustomer must be Present, or the cast throws; the customer's
        // id keys the stored company code.
        CustomerDetails customer = (CustomerDetails) ((Required.Present) app.customerDetailsRepositoryProvider.get()
                .observeCustomer().blockingFirst()).value;
        // Present means that a code with its provider was stored for this customer.
        assertTrue(app.companyCodeUserRepositoryProvider.get().observeCompanyCode(customer.id).blockingFirst()
                instanceof ProviderState.Present);
    }
}

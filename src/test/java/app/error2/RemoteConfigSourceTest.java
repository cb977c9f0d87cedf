/*
 * Checks FirebaseRemoteConfigSource against remote values set in setUp and a private preferences
 * file that records the offered version. setUp clears that file and sets the values. It then
 * lowers the fetch interval to zero, fetches and activates, builds the source, and drains the
 * looper. Only after all that does a test read anything.
 */
package app.error2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.charging.events.ProviderSource;
import app.charging.events.UpdateState;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The remote config rules the app rests on: an optional update is offered once per version,
 * company codes name their provider, and the feedback prompt falls back to its local defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSourceTest {

    /**
     * Key under which the source records the version it has already offered; the first test reads
     * it back.
     */
    private static final String SKIPPED = "com.brinobex.businessapp.key.skipped_app_version";

    private SharedPreferences prefs;
    private FirebaseRemoteConfigSource source;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("remote_config_test", Context.MODE_PRIVATE);
        // Clearing with commit makes each test start with no version recorded, so the first
        // observeUpdate call sees a version not yet offered.
        prefs.edit().clear().commit();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // A version code of 999 makes the source offer an update, and force update set to false
        // makes that offer optional.
        config.setRemoteValue("androidLatestAppVersionCode", "999");
        config.setRemoteValue("androidAppForceUpdate", "false");
        // One company code entry, ACME mapped to provider lease-1, given as a JSON array that the
        // source parses with the Gson passed in.
        config.setRemoteValue("companyCodes", "[{\"providerId\":\"lease-1\",\"companyCode\":\"ACME\"}]");
        // The config is shared by the process: activate these values now, whatever fetched before.
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        config.fetchAndActivate();
        source = new FirebaseRemoteConfigSource(context, prefs, config, new Gson());
        // The fetch result is delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOptionalUpdateIsOfferedOncePerVersion() {
        // The first call offers the update as optional, Show(false), and stores 999 as offered.
        // The second call finds 999 already recorded and reports NoUpdate.
        UpdateState first = source.observeUpdate().blockingFirst();
        assertEquals(new UpdateState.Show(false), first);
        assertEquals(999, prefs.getInt(SKIPPED, 0));

        assertSame(UpdateState.NoUpdate.INSTANCE, source.observeUpdate().blockingFirst());
    }

    @Test
    public void aCompanyCodeNamesItsProvider() {
        // A listed code yields Valid with its provider id; an unlisted one yields the shared
        // InvalidProvider instance.
        assertEquals(new ProviderSource.ProviderResult.Valid("lease-1"), source.observeProvider("ACME").blockingFirst());
        assertSame(ProviderSource.ProviderResult.InvalidProvider.INSTANCE, source.observeProvider("OTHER").blockingFirst());
    }

    @Test
    public void feedbackPromptFallsBackToTheLocalDefaults() {
        // No remote value is set for the feedback prompt, so 60 and 5 come from the local
        // defaults.
        assertEquals(Integer.valueOf(60), source.observeMinVersion().blockingFirst());
        assertEquals(Integer.valueOf(5), source.observeMaxVersion().blockingFirst());
    }
}

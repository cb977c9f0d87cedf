/*
 * Checks that the preferences from EncryptedPreferencesFactory read back what was written. It also
 * checks that neither the key name nor the value is readable in the backing XML file. setUp
 * installs the keystore replacement before any preferences are built, because the factory must
 * find it when it creates them.
 */
package app.di.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.testing.AndroidKeyStoreStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The secure preferences keep what is written for the next reader (the master key stays in the
 * keystore) and hold neither the key nor the value in plain text in their file.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesFactoryTest {

    private Application application;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        application = RuntimeEnvironment.getApplication();
    }

    /**
     * Each call goes through the factory again, so the read below uses a freshly built instance
     * rather than the one that wrote. The second supplier hands in the plain preferences file.
     */
    private SharedPreferences secure() {
        return new EncryptedPreferencesFactory(new ResourcesModule(), () -> application,
                () -> application.getSharedPreferences("plain_user_preferences", Context.MODE_PRIVATE)).get();
    }

    @Test
    public void valuesAreReadBackAndStoredEncrypted() throws Exception {
        // commit, unlike apply, writes synchronously and returns whether it succeeded, so the file
        // exists for the checks below.
        assertTrue(secure().edit().putString("charge_token_secret", "token-value-123").commit());

        assertEquals("token-value-123", secure().getString("charge_token_secret", null));

        // This is the path where Android keeps a preferences file with this name, so its existence
        // shows the data went to that file.
        File file = new File(application.getDataDir(),
                "shared_prefs/com.brinobex.businessapp.secure_user_preference_file.xml");
        assertTrue(file.exists());
        String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Searching the raw file for both the key name and the value shows that each is stored
        // only in encrypted form.
        assertFalse(stored.contains("charge_token_secret"));
        assertFalse(stored.contains("token-value-123"));
    }
}

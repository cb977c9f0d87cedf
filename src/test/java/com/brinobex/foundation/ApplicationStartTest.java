/*
 * Robolectric tests of the application start. The runner creates the Application named in the
 * manifest and runs its onCreate before each test. The first test pins the size of each builder
 * map, checks that every key resolves to a builder and that an unregistered activity throws. The
 * second writes a token and a session into the package-named preferences, runs onCreate again, and
 * checks where both ended up.
 */
package com.brinobex.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.BusinessApplication;
import app.di.component2.ActivationCardReceiverComponent;
import app.di.component2.SetupVehicleActivityComponent;
import app.optional.Optional;
import app.time.duration.SessionId;

import com.brinobex.presentation.mobile.activity.LinkDispatcherActivity;
import com.brinobex.presentation.mobile.activity.SetupVehicleActivity;
import com.brinobex.presentation.mobile.receiver.ActivationCardReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's Application is created and its onCreate builds the application
 * component, hands out a builder for every activity, service and receiver it registers, and moves
 * the token and the session of the old preferences to the current ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    /**
     * Key for the access token. The same key is read from the old file and from the new one.
     */
    private static final String TOKEN_KEY = "com.brinobex.businessapp.key.token";
    /**
     * Key for the stored session as JSON. After the move it is absent from both files.
     */
    private static final String SESSION_KEY = "com.brinobex.businessapp.key.session";

    @Test
    public void theStartHandsOutABuilderForEveryRegisteredClass() {
        Application application = RuntimeEnvironment.getApplication();
        // The manifest's Application must be a BuildTypeApp, and it is then cast to
        // BusinessApplication, so it must be both.
        assertTrue(application instanceof BuildTypeApp);
        BusinessApplication app = (BusinessApplication) application;
        assertNotNull(app.appComponent);
        // Exact counts: adding or removing an activity, service or receiver builder means changing
        // these numbers.
        assertEquals(38, app.activityBuilders.size());
        assertEquals(4, app.serviceBuilders.size());
        assertEquals(3, app.receiverBuilders.size());
        // Every key must resolve to a non-null builder; the class name is used as the failure
        // message.
        for (Class<? extends Activity> activity : app.activityBuilders.keySet()) {
            assertNotNull(activity.getName(), app.activityBuilder(activity));
        }
        for (Class<? extends Service> service : app.serviceBuilders.keySet()) {
            assertNotNull(service.getName(), app.serviceBuilder(service));
        }
        for (Class<? extends BroadcastReceiver> receiver : app.receiverBuilders.keySet()) {
            assertNotNull(receiver.getName(), app.receiverBuilder(receiver));
        }
        assertTrue(app.activityBuilder(SetupVehicleActivity.class) instanceof SetupVehicleActivityComponent.Builder);
        assertTrue(app.receiverBuilder(ActivationCardReceiver.class) instanceof ActivationCardReceiverComponent.Builder);
        // The link dispatcher needs no injection and has no builder.
        try {
            // Must throw UnsupportedOperationException; fail runs only if the call returns.
            app.activityBuilder(LinkDispatcherActivity.class);
            fail("an unregistered activity got a builder");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void theStartMovesTheStoredTokenAndSessionToTheCurrentPreferences() {
        BusinessApplication app = (BusinessApplication) RuntimeEnvironment.getApplication();
        // The old file is named after the package.
        SharedPreferences legacy = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // commit writes synchronously, so both values are stored before onCreate reads them.
        legacy.edit().putString(TOKEN_KEY, "token-1").putString(SESSION_KEY, "{\"id\":\"session-7\"}").commit();

        // The process starts again with the old preferences in place.
        app.onCreate();

        // The current file, where the token must have moved.
        SharedPreferences current = app.getSharedPreferences("com.brinobex.businessapp.user_preference_file", Context.MODE_PRIVATE);
        assertEquals("token-1", current.getString(TOKEN_KEY, null));
        // Moved, not copied: the old file no longer holds the token.
        assertNull(legacy.getString(TOKEN_KEY, null));
        assertFalse(legacy.contains(SESSION_KEY));
        // The stored session's id went to the session repository, and the stored session was dropped.
        assertFalse(current.contains(SESSION_KEY));
        // The "id" field of the stored JSON, session-7, must now be the repository's observed
        // session id.
        Optional<SessionId> session = app.appComponent.sessionRepositoryProvider.get().observeSession();
        assertTrue(session instanceof Optional.Some);
        assertEquals("session-7", ((Optional.Some<SessionId>) session).value.value);
    }
}

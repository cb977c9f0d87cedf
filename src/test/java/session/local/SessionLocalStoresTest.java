/*
 * Checks the two session stores over one Robolectric SharedPreferences file named user. The file
 * is emptied before each test, so values never saved read back as None. CurrentSessionIdStore
 * keeps a single id that a later save overwrites. SessionStatusLocalStore stores a whole status
 * entity through Gson and reads back an equal one.
 */
package session.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import app.optional.Optional;
import app.time.duration.SessionId;

import com.brinobex.data.local.model.SessionStatusEntity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local session stores: the current session id and the session status survive in the user
 * preferences, a later save replaces the earlier one, and clearing (or never saving) reads back as
 * None.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionLocalStoresTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // commit writes synchronously, so the file is empty before the test's first read.
        prefs.edit().clear().commit();
    }

    @Test
    public void currentSessionIdIsSavedReplacedAndCleared() {
        CurrentSessionIdStore store = new CurrentSessionIdStore(prefs);
        // Nothing saved yet: observeSession returns the None singleton, checked by identity.
        assertSame(Optional.None.INSTANCE, store.observeSession());

        store.saveSession(new SessionId("ses-1"));
        // The second save replaces ses-1; the store keeps one id, not a history.
        store.saveSession(new SessionId("ses-2"));
        assertEquals("ses-2", ((Optional.Some<SessionId>) store.observeSession()).value.value);
        // A store made later over the same preferences reads the same id.
        assertEquals("ses-2", ((Optional.Some<SessionId>) new CurrentSessionIdStore(prefs).observeSession()).value.value);

        store.clearSession();
        assertSame(Optional.None.INSTANCE, store.observeSession());
    }

    @Test
    public void sessionStatusRoundTripsThroughJson() {
        SessionStatusLocalStore store = new SessionStatusLocalStore(new Gson(), prefs);
        assertSame(Optional.None.INSTANCE, store.getSessionStatus());

        // The entity includes an error code, so the enum must also survive the JSON round trip.
        SessionStatusEntity failed = new SessionStatusEntity("ses-9", 1000L, true, 2000L,
                SessionStatusEntity.ErrorCode.EvseInUse);
        store.saveSessionStatus(failed);

        // The cast fails the test if nothing was read back.
        SessionStatusEntity read = ((Optional.Some<SessionStatusEntity>) store.getSessionStatus()).value;
        assertEquals(failed, read);
        assertEquals(SessionStatusEntity.ErrorCode.EvseInUse, read.getFailedCode());
    }
}

/*
 * Runs ChargingPreferencesImpl over real Robolectric SharedPreferences: one file for user data and
 * one for secure data. Each test opens files under its own names, so stored values cannot leak
 * between tests. Checks that observeAuthToken starts with the stored value and then follows every
 * save, and that getChargerSerial treats an empty stored string as absent.
 */
package app.charging.repository.impl;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import app.common.state.ChargePointAuthenticationToken;
import app.common.state.MaybeRef;
import app.common.state.MaybeSerial;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home-charger preferences give the stored value first and every later save after it; an
 * empty stored value counts as absent, and clearing the auth token emits absent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPreferencesImplTest {

    /**
     * Opens a private preferences file of the given name in the Robolectric application; the same
     * name gives the same store within a test.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void authTokenIsReadThenFollowedBySavesAndClears() {
        ChargingPreferencesImpl store = new ChargingPreferencesImpl(prefs("user"), prefs("secure"));
        ChargePointAuthenticationToken token = new ChargePointAuthenticationToken("t-1");

        // Subscribed before any save, so the first value is the stored state, which is absent in a
        // fresh file.
        TestObserver<MaybeRef> first = store.observeAuthToken().test();
        store.saveAuthToken(token);
        // Saving null clears the token, and the live observer then receives absent.
        store.saveAuthToken(null);
        first.assertValues(MaybeRef.MaybeRefAbsent.INSTANCE, new MaybeRef.Present(token),
                MaybeRef.MaybeRefAbsent.INSTANCE);

        // A new subscriber after a save starts from the saved token, so the value is kept by the
        // store, not only passed to live observers; assertValue requires that single value.
        store.saveAuthToken(token);
        store.observeAuthToken().test().assertValue(new MaybeRef.Present(token));
    }

    @Test
    public void emptyStoredSerialCountsAsAbsent() {
        SharedPreferences user = prefs("user2");
        ChargingPreferencesImpl store = new ChargingPreferencesImpl(user, prefs("secure2"));
        // Written straight to the user file under its raw key; commit is synchronous, so
        // getChargerSerial sees the empty string.
        user.edit().putString("com.seldavio.home_charging.cp_serial", "").commit();
        assertEquals(MaybeSerial.MaybeSerialAbsent.INSTANCE, store.getChargerSerial());
    }
}

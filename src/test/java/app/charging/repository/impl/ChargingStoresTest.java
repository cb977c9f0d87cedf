/*
 * Checks two keyed stores. PermissionStore is observed per connector key, with a flag that skips
 * the value already stored. SubscriptionRelayStoreImpl hands back the same relay for the same id.
 */
package app.charging.repository.impl;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.charging.session.Permission;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The charging stores keep one relay per key: saves reach only the observers of their key, and a
 * caller that asks for new values only skips the value the store already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingStoresTest {

    @Test
    public void permissionsAreKeptPerConnectorKey() {
        PermissionStore store = new PermissionStore();
        // Key 1 holds a value before anyone subscribes, which is what the skip flag acts on.
        store.saveCharger(new Permission(1, true));

        // false: the stored (1, true) is emitted first, then later saves.
        TestObserver<Permission> all = store.observeChargers(1, false).test();
        // true: the stored value is skipped, so only saves made after subscribing arrive.
        TestObserver<Permission> onlyNew = store.observeChargers(1, true).test();
        TestObserver<Permission> other = store.observeChargers(2, true).test();

        // This save replaces key 1's value. The next one, for key 2, reaches only the key-2
        // observer.
        store.saveCharger(new Permission(1, false));
        store.saveCharger(new Permission(2, true));

        all.assertValues(new Permission(1, true), new Permission(1, false));
        onlyNew.assertValues(new Permission(1, false));
        // a key with no stored value skips nothing
        other.assertValues(new Permission(2, true));
    }

    @Test
    public void subscriptionRelaysAreSharedPerId() {
        SubscriptionRelayStoreImpl store = new SubscriptionRelayStoreImpl();
        // The same id gives the same instance, so everyone asking for id 7 shares one relay; a
        // different id gets a separate one.
        assertSame(store.getRelay(7L), store.getRelay(7L));
        assertNotSame(store.getRelay(7L), store.getRelay(8L));
    }
}

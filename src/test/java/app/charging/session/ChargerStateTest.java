package app.charging.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Public charging with a card needs a provider with tariffs, a card that is not blocked and public
 * charging switched on; a payment provider's card is never ready.
 */
public class ChargerStateTest {

    private static ChargerState.Present card(BackendProvider provider, boolean publicEnabled, boolean blocked) {
        return new ChargerState.Present(new TokenId("t1"), new TextOptional.Literal("04A1B2C3"), "NL-TNM-1",
                null, "Work card", provider, publicEnabled, blocked, false);
    }

    @Test
    public void publicChargingReadyNeedsTariffProviderUnblockedAndEnabled() {
        BackendProvider tariff = new BackendProvider.opel(new Provider("Opel"));
        assertTrue(card(tariff, true, false).isPublicChargingReady());
        assertFalse(card(tariff, false, false).isPublicChargingReady());
        assertFalse(card(tariff, true, true).isPublicChargingReady());
        assertFalse(card(new BackendProvider.shell(new Provider("Shell")), true, false).isPublicChargingReady());
    }

    @Test
    public void blockedCardIsNeverActiveProviderTyped() {
        BackendProvider tariff = new BackendProvider.opel(new Provider("Opel"));
        assertTrue(card(tariff, true, false).getActiveProviderTyped());
        assertFalse(card(tariff, true, true).getActiveProviderTyped());
        assertFalse(card(tariff, true, false).getPrivateCharging());
        assertTrue(card(tariff, false, false).getPrivateCharging());
    }
}

/*
 * Checks two mappers in isolation. TokenMapper copies the reply's type and both tokens and turns
 * expires_in seconds into an absolute expiry from the current time. EvseStatusParser maps exact
 * status texts to integer codes.
 */
package app.backend.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinobex.data.backend.model.TokenBackendEntity;
import com.brinobex.data.local.model.TokenLocalEntity;

import org.junit.Test;

/**
 * Backend entities turned into the app's local and model values: the OAuth reply into the stored
 * token (its lifetime in seconds becomes an absolute expiry time), and the EVSE status text into
 * the status code the app works with.
 */
public class BackendEntityMappingTest {

    @Test
    public void tokenLifetimeBecomesAnAbsoluteExpiry() {
        TokenBackendEntity reply = new TokenBackendEntity();
        reply.token_type = "Bearer";
        reply.access_token = "acc";
        reply.refresh_token = "ref";
        reply.expires_in = 3600;

        // The expiry is computed from the clock during invoke. With expires_in 3600, it must lie
        // between before + 3_600_000 and after + 3_600_000 ms.
        long before = System.currentTimeMillis();
        TokenLocalEntity stored = new TokenMapper().invoke(reply);
        long after = System.currentTimeMillis();

        assertEquals("Bearer", stored.getType());
        assertEquals("acc", stored.getAccess());
        assertEquals("ref", stored.getRefresh());
        assertTrue(stored.getBestBeforeMillis() >= before + 3_600_000L);
        assertTrue(stored.getBestBeforeMillis() <= after + 3_600_000L);
    }

    @Test
    public void evseStatusTextMapsToItsCodeAndAnythingElseToUnknown() {
        EvseStatusParser parser = new EvseStatusParser();
        // Available, Occupied and Unavailable give 1, 2 and 3. "Unknown" and lowercase "available"
        // both give 0, so matching is case-sensitive and unmatched text falls to 0.
        assertEquals(1, (int) parser.invoke("Available"));
        assertEquals(2, (int) parser.invoke("Occupied"));
        assertEquals(3, (int) parser.invoke("Unavailable"));
        assertEquals(0, (int) parser.invoke("Unknown"));
        assertEquals(0, (int) parser.invoke("available"));
    }
}

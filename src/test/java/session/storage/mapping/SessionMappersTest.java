package session.storage.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.error.Reason;
import app.time.duration.Instant;

import com.brinobex.data.backend.model.SessionBackendEntity;

import org.joda.time.DateTime;
import org.junit.Test;
import session.errors.ErrorCodesKt;

/**
 * Backend session error codes become the app's reasons, and back to the stored code without loss
 * (InternalError and unknown codes read as Offline); a session timestamp becomes its instant.
 */
public class SessionMappersTest {

    /**
     * Builds an entity with only its code set, so the cases differ in that field alone.
     */
    private static SessionBackendEntity.Error error(String code) {
        SessionBackendEntity.Error error = new SessionBackendEntity.Error();
        error.code = code;
        return error;
    }

    @Test
    public void errorCodesRoundTrip() {
        String[] codes = {"ServiceUnavailable", "SessionInvalid", "ChargeTokenNotSupported", "EvseNotSupported",
                "EvseOutOfService", "EvNotConnectedToEvse", "EvseInUse", "EvseNotFound", "InternalError"};
        for (String code : codes) {
            Reason reason = SessionMappers.toDomainError(error(code));
            assertEquals(code, ErrorCodesKt.toCode(reason).name());
        }
        // Offline is compared by identity, so an unknown code, a null code and a null entity must
        // all give the one shared instance.
        assertSame(Reason.Offline.INSTANCE, SessionMappers.toDomainError(error("SomethingNew")));
        assertSame(Reason.Offline.INSTANCE, SessionMappers.toDomainError(error(null)));
        assertSame(Reason.Offline.INSTANCE, SessionMappers.toDomainError(null));
    }

    @Test
    public void timestampBecomesInstant() {
        Instant instant = SessionMappers.toDomainInstant(new DateTime(1_700_000_000_000L));
        assertEquals(1_700_000_000_000L, instant.value);
    }
}

/*
 * Converts backend session values into domain types: timestamps into Instant and error codes into
 * Reason.
 */
package session.storage.mapping;

import com.brinobex.data.backend.model.SessionBackendEntity;

import app.error.Reason;
import app.time.duration.Instant;

import org.joda.time.DateTime;

public final class SessionMappers {

    /**
     * A null DateTime falls back to the current system time rather than failing, so the result is
     * never null; otherwise the DateTime's millis are kept.
     */
    public static final Instant toDomainInstant(DateTime $this$toDomainInstant) {
        return $this$toDomainInstant != null
                ? new Instant($this$toDomainInstant.getMillis())
                : new Instant(System.currentTimeMillis());
    }

    public static final Reason toDomainError(SessionBackendEntity.Error $this$toDomainError) {
        // The null checks guard the string switch, which would throw on a null code; a null error,
        // a null code and any unlisted code all reach Reason.Offline, the same as InternalError,
        // while for example EvseInUse maps to Cancelled.
        String code = $this$toDomainError != null ? $this$toDomainError.code : null;
        if (code != null) {
            switch (code) {
                case "ServiceUnavailable":
                    return Reason.Busy.INSTANCE;
                case "InternalError":
                    return Reason.Offline.INSTANCE;
                case "SessionInvalid":
                    return Reason.Invalid.INSTANCE;
                case "ChargeTokenNotSupported":
                    return Reason.Denied.INSTANCE;
                case "EvseNotSupported":
                    return Reason.Missing.INSTANCE;
                case "EvseOutOfService":
                    return Reason.Unsupported.INSTANCE;
                case "EvNotConnectedToEvse":
                    return Reason.Expired.INSTANCE;
                case "EvseInUse":
                    return Reason.Cancelled.INSTANCE;
                case "EvseNotFound":
                    return Reason.Closed.INSTANCE;
                default:
                    break;
            }
        }
        // Missing or unknown codes are treated like an internal error
        return Reason.Offline.INSTANCE;
    }
}

/*
 * Declares charge-session state calls as RxJava Singles, keyed by a charge session id or by a user
 * id. The nested AppException subtypes carry a state response, or mark an unknown or absent state,
 * as a Single error.
 */
package app.backend.api2;

import com.brinobex.data.backend.request.ChargeSessionStateNotificationBody;
import com.brinobex.data.backend.request.UpdateChargeSessionStateBody;
import com.brinobex.data.backend.response.ChargeSessionStateResponse;

import app.error.AppException;

import io.reactivex.Single;

public interface SessionStateApi {
    Single<ChargeSessionStateResponse> updateChargeSessionState(
            String chargeSessionId, UpdateChargeSessionStateBody body
    );

    Single<ChargeSessionStateResponse> getChargeSessionState(String chargeSessionId);

    Single<String> getChargeSessionId(String userId);

    Single<ChargeSessionStateResponse> postSessionStateNotification(
            ChargeSessionStateNotificationBody body
    );

    final class SessionStateWrapper extends AppException {

        /**
         * The response stays on the exception, so a handler that catches it can still read the
         * state that came with the error.
         */
        public final ChargeSessionStateResponse response;

        public SessionStateWrapper(ChargeSessionStateResponse response) {
            this.response = response;
        }
    }

    final class UnknownSessionState extends AppException {
    }

    final class NoSessionState extends AppException {
        public static final NoSessionState INSTANCE = new NoSessionState();
    }
}

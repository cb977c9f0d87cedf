/*
 * Declares charge-point subscription calls as RxJava Singles keyed by charge point id; the nested
 * AppException subtypes give errors for a status response, a missing status and an empty one.
 */
package app.backend.api2;

import com.brinobex.data.backend.request.ChargePointStatusNotificationBody;
import com.brinobex.data.backend.response.ChargePointSubscriptionNotificationStatusResponse;

import app.error.AppException;

import io.reactivex.Single;

public interface SubscriptionApi {
    Single<ChargePointSubscriptionNotificationStatusResponse> getSubscriptionStatus(
            String chargePointId, long notificationDate
    );

    Single<String> getSubscriptionStatusText(String chargePointId);

    Single<ChargePointSubscriptionNotificationStatusResponse> postStatusNotification(ChargePointStatusNotificationBody body);

    final class SubscriptionStatusWrapper extends AppException {
        public SubscriptionStatusWrapper(ChargePointSubscriptionNotificationStatusResponse response) {
        }
    }

    final class NoSubscriptionStatus extends AppException {
        /**
         * NoSubscriptionStatus and EmptySubscriptionStatus carry no fields, and each is exposed as
         * one shared INSTANCE.
         */
        public static final NoSubscriptionStatus INSTANCE = new NoSubscriptionStatus();
    }

    final class EmptySubscriptionStatus extends AppException {
        public static final EmptySubscriptionStatus INSTANCE = new EmptySubscriptionStatus();
    }
}

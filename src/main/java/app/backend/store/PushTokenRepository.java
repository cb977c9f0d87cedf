/*
 * Sends push token registration and token replacement requests through BackendApi and reports each
 * outcome as a BackendResult. Both methods wrap the endpoint Single with networkCall and the
 * optional schedulers and take the raw ApiResponse. They then map it with PushRegisterMapper or
 * PushUpdateMapper, which turn any non-success response into Failure, not an error.
 */
package app.backend.store;

import com.brinobex.data.backend.model.PushTokenEntity;
import com.brinobex.data.backend.request.PushNotificationTokenRegisterBody;
import com.brinobex.data.backend.request.PushNotificationTokenUpdateBody;

import app.backend.api.BackendApi;
import app.backend.api2.SessionBackend;
import app.subscription.optional.OptionalValue;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import io.reactivex.Single;

public final class PushTokenRepository implements SessionBackend {
    public final BackendApi endpoint;
    public final Optional<SchedulerProvider> schedulers;

    public PushTokenRepository(BackendApi endpoint, Optional<SchedulerProvider> schedulers) {
        this.endpoint = endpoint;
        this.schedulers = schedulers;
    }

    @Override
    public Single<SessionBackend.BackendResult> loadCards(OptionalValue.PresentValue token) {
        // Registers the token's value together with the fixed client label android-business.
        Single result = CommonExtensionsKt.mapRawResponse(CommonExtensionsKt.networkCall(endpoint.registerPushNotificationToken(
                new PushNotificationTokenRegisterBody(token.value, "android-business")
        ), schedulers)).map(PushRegisterMapper.instance);
        return result;
    }

    @Override
    public Single<SessionBackend.BackendResult> loadCardsFiltered(OptionalValue.PresentValue currentToken, OptionalValue.PresentValue newToken) {
        // The current token goes in a PushTokenEntity and the new one in the update body; both are
        // PresentValue, so each call has a value for both.
        Single result = CommonExtensionsKt.mapRawResponse(CommonExtensionsKt.networkCall(endpoint.updatePushNotificationToken(
                new PushTokenEntity(currentToken.value),
                new PushNotificationTokenUpdateBody(newToken.value)
        ), schedulers)).map(PushUpdateMapper.instance);
        return result;
    }
}

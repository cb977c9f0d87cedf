/*
 * Stateless mapper from an ApiResponse to a feedback submit result, shared through the raw
 * INSTANCE singleton.
 */
package app.repository;

import app.domain.model.ChargePointFeedBackSubmitResult;
import app.network.convert.ApiResponse;

import io.reactivex.functions.Function;

/**
 * Only a success reply of the feedback service counts as sent; every failure gives Failed.
 */
public final class FeedbackResultMapper<T> implements Function<ApiResponse<T>, ChargePointFeedBackSubmitResult> {
    public static final FeedbackResultMapper INSTANCE = new FeedbackResultMapper();

    @Override
    public ChargePointFeedBackSubmitResult apply(ApiResponse<T> it) {
        // Every response that is not a SuccessResponse maps to Failed, whatever its subtype. A
        // null response also gives Failed, because instanceof is false for null.
        return it instanceof ApiResponse.SuccessResponse
                ? ChargePointFeedBackSubmitResult.Success.INSTANCE
                : ChargePointFeedBackSubmitResult.Failed.INSTANCE;
    }
}

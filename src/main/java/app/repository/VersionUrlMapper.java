/*
 * Reduces a version check ApiResponse to a download URL result. A SuccessResponse yields Present
 * with the body's URL, and every other response kind yields the shared Absent instance, dropping
 * any error detail.
 */
package app.repository;

import app.network.convert.ApiResponse;

import com.brinobex.data.backend.response.ChargePointVersionResponse;

import io.reactivex.functions.Function;

public final class VersionUrlMapper<T, R> implements Function {
    public final static VersionUrlMapper INSTANCE = new VersionUrlMapper<>();

    @Override
    public final Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SessionRepositoryImpl.DownloadUrlResult result;
        if (apiResponse instanceof ApiResponse.SuccessResponse) {
            // The success body is cast to ChargePointVersionResponse, so a success carrying
            // another body type throws ClassCastException.
            ChargePointVersionResponse urlLocation = (ChargePointVersionResponse) ((ApiResponse.SuccessResponse) apiResponse).body;
            result = new SessionRepositoryImpl.DownloadUrlResult.Present(urlLocation.getUrl());
        } else {
            result = SessionRepositoryImpl.DownloadUrlResult.Absent.INSTANCE;
        }
        return result;
    }
}

/*
 * Given an optional firmware version, asks the endpoint of the parent SessionRepositoryImpl for
 * the latest version's download URL, or yields Absent when no version is known.
 */
package app.repository;

import app.ext.common.CommonExtensionsKt;
import app.common.state.FirmwareVersion;
import app.optional.Required;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the latest firmware version for the identifier, if present
 */
public final class VersionCheckMapper<T, R> implements Function {
    public final SessionRepositoryImpl parent;

    @Override
    public Object apply(Object o) {
        Required required = (Required) o;
        Single result;
        if (required instanceof Required.Present) {
            // The version's string value goes to checkLatestVersion on the parent's schedulers.
            // VersionUrlMapper then turns a success response into Present with its URL, and any
            // other response into Absent.
            result = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(parent.getEndpoint().checkLatestVersion(((FirmwareVersion) ((Required.Present) required).value).value), parent.getSchedulers())).map(VersionUrlMapper.INSTANCE);
        } else if (Intrinsics.areEqual(required, Required.Missing.INSTANCE)) {
            // No network call is made when the version is Missing.
            result = new SingleJust<>(SessionRepositoryImpl.DownloadUrlResult.Absent.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public VersionCheckMapper(SessionRepositoryImpl firmwareRepository) {
        this.parent = firmwareRepository;
    }
}

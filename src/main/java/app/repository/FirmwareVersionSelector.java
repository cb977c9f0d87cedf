/*
 * Passes the stored local firmware version through only when the API call succeeded. Any other
 * response gives Required.Missing instead.
 */
package app.repository;

import app.network.convert.ApiResponse;
import app.optional.Required;

import io.reactivex.functions.Function;

public final class FirmwareVersionSelector<T, R> implements Function {
    public final Required localFirmwareVersion;

    public FirmwareVersionSelector(Required required) {
        this.localFirmwareVersion = required;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Required required;
        if (apiResponse instanceof ApiResponse.SuccessResponse) {
            required = this.localFirmwareVersion;
        } else {
            required = Required.Missing.INSTANCE;
        }
        return required;
    }
}

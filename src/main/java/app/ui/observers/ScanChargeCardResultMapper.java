/*
 * RxJava function that turns an incoming integer into a permission-check Single from the
 * activity's permissionsHelper, passing true as the second argument.
 */
package app.ui.observers;

import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

import app.account.PermissionChecker;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ScanChargeCardResultMapper implements Function<Integer, Single<Boolean>> {
    public final ScanChargeCardActivity activity;

    @Override
    public Single<Boolean> apply(Integer it) {
        x1.m.b.i.d(it, "it");
        PermissionChecker checkPermission = this.activity.permissionsHelper;
        // A helper that is not yet set ends in a throw rather than returning any Single.
        if (checkPermission != null) {
            return checkPermission.check(it, true);
        } else {
            x1.m.b.i.g("checkPermission");
            throw null;
        }
    }

    public ScanChargeCardResultMapper(ScanChargeCardActivity activity) {
        this.activity = activity;
    }
}

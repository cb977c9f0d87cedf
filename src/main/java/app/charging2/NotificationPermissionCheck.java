package app.charging2;

import app.charging.ChargeCode;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Continues with true when permission is present; otherwise shows a login prompt and waits for the
 * next analytics result on the UI scheduler.
 */
public final class NotificationPermissionCheck<T, R> implements Function {
    public final FollowerStatusMapper parent;
    public final Single source;

    @Override
    public Object apply(Object value) {
        Boolean hasPermission = (Boolean) value;
        Intrinsics.checkNotNullParameter(hasPermission, "it");
        Single single;
        if (hasPermission) {
            single = new v1.c.i0.e.f.r<>(hasPermission);
        } else {
            // Ask the user to log in, then continue with the first result
            this.parent.presenter.notifier.showMessage(com.brinobex.businessapp.R.string.please_log_in_for_notifications,
                    ChargeCode.CHARGE_POINT_NOTIFICATIONS);
            // The mapper runs on the UI scheduler because its result feeds the view.
            single = this.parent.presenter.environment.analytics.C().u(this.parent.presenter.environment.uiScheduler)
                    .o(new EventToStateMapper<>(this));
        }
        return single;
    }

    public NotificationPermissionCheck(FollowerStatusMapper parent, Single source) {
        this.parent = parent;
        this.source = source;
    }
}

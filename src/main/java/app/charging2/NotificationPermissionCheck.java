package app.charging2;

import app.charging.ChargeCode;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Continues with true when permission is present; otherwise shows a login prompt and waits for the
 * next login state on the UI scheduler.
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
            single = Single.just(hasPermission);
        } else {
            // Ask the user to log in, then continue with the first result
            this.parent.owner.presenter.notifier.onCode(com.brinobex.businessapp.R.string.please_log_in_for_notifications,
                    ChargeCode.CHARGE_POINT_NOTIFICATIONS);
            // The mapper runs on the UI scheduler because its result feeds the view.
            single = this.parent.owner.presenter.isLoggedInUseCase.stream().skip(1).firstOrError().observeOn(this.parent.owner.presenter.uiScheduler)
                    .flatMap(new EventToStateMapper<>(this));
        }
        return single;
    }

    public NotificationPermissionCheck(FollowerStatusMapper parent, Single source) {
        this.parent = parent;
        this.source = source;
    }
}

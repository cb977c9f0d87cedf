/*
 * Whenever it receives a value, shows a dialog, using the profile view's context, saying the
 * charge point does not support notifications. The value itself is not read.
 */
package app.charging2;

import g.a.b.a.events.ContextProvider;
import com.brinobex.businessapp.R;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class NotificationUnsupportedConsumer<T> implements Consumer {
    public final FollowerStatusMapper owner;

    public NotificationUnsupportedConsumer(FollowerStatusMapper followerStatusMapper) {
        this.owner = followerStatusMapper;
    }

    @Override
    public void accept(Object o) {
        LocationDetailPresenter locationDetailPresenter = this.owner.owner.presenter;
        ContextProvider contextProvider = this.owner.owner.followerSource;
        Objects.requireNonNull(locationDetailPresenter);
        // The OK button has no listener, so pressing it only closes the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(contextProvider.getContext()).setMessage(R.string.cp_does_not_support_notifications).setPositiveButton(R.string.ok, null).show();
    }
}

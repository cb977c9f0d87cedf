/*
 * A Single source that shows an alert asking the user to log in for notifications, built with the
 * dialog view's context.
 */
package app.charging2;

import android.content.Context;
import android.content.DialogInterface;

import app.presentation.DialogView;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

public final class NotificationLoginDialog<T> implements io.reactivex.SingleOnSubscribe<UiEvent> {
    public final DialogView view;

    @Override
    public final void subscribe(final io.reactivex.SingleEmitter<UiEvent> e) {
        x1.m.b.i.d(e, "e");
        Context context = this.view.getContext();
        new androidx.appcompat.app.AlertDialog.Builder(context).setMessage(R.string.please_log_in_for_notifications).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                io.reactivex.SingleEmitter<UiEvent> emitter = e;
                UiEvent event = UiEvent.INSTANCE;
                emitter.onSuccess(event);
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    public NotificationLoginDialog(DialogView dialogView) {
        this.view = dialogView;
    }
}

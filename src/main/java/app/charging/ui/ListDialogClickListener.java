/*
 * Click listener for a list dialog: it turns the tapped row index into an interval value for a
 * FollowMenuPresenter and then closes the dialog.
 */
package app.charging.ui;

import android.content.DialogInterface;

public final class ListDialogClickListener implements DialogInterface.OnClickListener {
    public final FollowMenuPresenter $presenter;

    public ListDialogClickListener(FollowMenuPresenter followMenuPresenter) {
        this.$presenter = followMenuPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FollowMenuPresenter followMenuPresenter = this.$presenter;
        // The index selects from intervalMillis, so dialog rows must follow that array's order;
        // tapping row 2 pushes intervalMillis[2] into intervalRelay.
        followMenuPresenter.intervalRelay.accept(followMenuPresenter.intervalMillis[i]);
        dialogInterface.dismiss();
    }
}

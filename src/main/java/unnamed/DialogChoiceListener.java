/*
 * Dialog button listener that reports a rationale choice to the LoginPresenter held as owner. It
 * passes along the code of the ChargeStatus held as extra. Kind 0 emits a CancelResult and kind 1
 * a LoginResult on the presenter's rationaleRelay; any other kind throws a NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import app.charging.callback.ChargeStatus;
import app.charging.callback.LoginPresenter;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DialogChoiceListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((LoginPresenter) this.owner).rationaleRelay.accept(new LoginPresenter.RationaleResult.CancelResult(((ChargeStatus) this.extra).code));
                break;
            case 1:
                ((LoginPresenter) this.owner).rationaleRelay.accept(new LoginPresenter.RationaleResult.LoginResult(((ChargeStatus) this.extra).code));
                break;
            default:
                throw null;
        }

    }
}

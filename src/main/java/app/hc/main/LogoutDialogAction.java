/*
 * Shows the sign-out confirmation when invoked with a Unit event from the More screen. Sign out
 * hands control to LogoutClickListener, which reaches the view model through this object's
 * fragment field; Cancel only dismisses.
 */
package app.hc.main;

import android.app.AlertDialog;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.main.HCMoreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class LogoutDialogAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final HCMoreFragment fragment;

    public LogoutDialogAction(HCMoreFragment hCMoreFragment) {
        super(1);
        this.fragment = hCMoreFragment;
    }

    @Override
    public Unit invoke(Unit value) {
        i.d((Unit) value, "it");
        new AlertDialog.Builder(this.fragment.getContext()).setMessage(R.string.logout_message).setPositiveButton(R.string.sign_out, new LogoutClickListener(this)).setNegativeButton(R.string.cancel, CancelDialogListener.INSTANCE).show();
        return Unit.INSTANCE;
    }
}

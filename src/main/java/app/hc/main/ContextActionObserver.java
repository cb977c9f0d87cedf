/*
 * Shows the generic error dialog when a true value arrives and the fragment still has a context. A
 * false value, or a fragment no longer attached (getContext() returns null), shows nothing, so
 * that error is not shown.
 */
package app.hc.main;

import android.content.Context;
import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import app.ext.common.CommonExtensionsKt;

import x1.m.b.i;

public final class ContextActionObserver<T> implements Observer {
    public final HCMyChargePointFragment fragment;

    public ContextActionObserver(HCMyChargePointFragment hCMyChargePointFragment) {
        this.fragment = hCMyChargePointFragment;
    }

    @Override
    public void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        Context context;
        i.c(bool, "it");
        if (bool.booleanValue() && (context = this.fragment.getContext()) != null) {
            CommonExtensionsKt.showGenericErrorDialog(context);
        }
    }
}

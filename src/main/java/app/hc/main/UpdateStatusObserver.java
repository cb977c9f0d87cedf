/*
 * Passes each LoadResult to the More view's showDetails, so that screen reflects the latest
 * result. FirmwareUpdateObserver reacts to the same result type on the activity.
 */
package app.hc.main;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.hc.main.HCMoreFragment;

import app.chargepoint.usecase.Loader;
import app.presentation.ConfirmView;

import x1.m.b.i;

public final class UpdateStatusObserver<T> implements Observer {
    public final HCMoreFragment fragment;

    public UpdateStatusObserver(HCMoreFragment hCMoreFragment) {
        this.fragment = hCMoreFragment;
    }

    @Override
    public void onChanged(Object value) {
        Loader.LoadResult loadResult2 = (Loader.LoadResult) value;
        ConfirmView hcMoreView = this.fragment.getHcMoreView();
        i.c(loadResult2, "it");
        hcMoreView.showDetails(loadResult2);
    }
}

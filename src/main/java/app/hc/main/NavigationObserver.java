/*
 * Consumes one-shot MoreState events for the More screen. Loading navigates to the charging
 * schedules destination through the Navigation component. Done shows the firmware update dialog on
 * the hosting activity if there is one, and any other state does nothing.
 */
package app.hc.main;

import android.view.View;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.main.HCMoreFragment;

import app.charging.items.ValueHolder;
import app.ext.common.CommonExtensionsKt;
import app.home.chargepoint.viewmodel.MoreViewModel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import x1.m.b.i;

public final class NavigationObserver<T> implements Observer {
    public final HCMoreFragment fragment;

    public NavigationObserver(HCMoreFragment hCMoreFragment) {
        this.fragment = hCMoreFragment;
    }

    @Override
    public void onChanged(Object value) {
        ValueHolder valueHolder2 = (ValueHolder) value;
        Object content;
        // the event is handed out only once
        if (valueHolder2.flag) {
            content = null;
        } else {
            // The flag is set before the value is read, so a second delivery of the same holder,
            // as LiveData does when an observer is attached again, yields null and is skipped.
            valueHolder2.flag = true;
            content = valueHolder2.value;
        }
        MoreViewModel.MoreState moreState = (MoreViewModel.MoreState) content;
        if (moreState != null) {
            if (i.a(moreState, MoreViewModel.MoreState.Loading.INSTANCE)) {
                View view = this.fragment.getView();
                i.b(view);
                // findNavController needs the fragment's view, so this branch expects the fragment
                // to have one when the event arrives.
                Navigation.findNavController(view).navigate(R.id.action_hc_more_to_hcChargingSchedulesFragment, null, null);
            } else if (i.a(moreState, MoreViewModel.MoreState.Done.INSTANCE)) {
                androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    CommonExtensionsKt.showFirmwareUpdateDialog(activity);
                }
            }
        }
    }
}

/*
 * Inflates the add-vehicle explanation layout, wraps its ButtonBinding2 in an AddButtonPresenter
 * and publishes that presenter through presenterSubject each time the view is created.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.charging.ui.AddButtonPresenter;
import app.presentation.ScrollView2;
import app.ui.binding.ButtonBinding2;

public class AddVehicleExplainedFragment extends BaseBindingFragment {

    /**
     * A BehaviorRelay replays its newest value to late subscribers, so a subscriber that arrives
     * after onCreateView still gets the current presenter.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<ScrollView2> presenterSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButtonBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_add_vehicle_explained, container, false);

        ScrollView2 presenter = new AddButtonPresenter(binding);

        presenterSubject.accept(presenter);

        return binding.getRoot();
    }

}

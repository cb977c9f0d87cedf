/*
 * Hosts the model detail screen. onCreate turns on an options menu with a save action;
 * onCreateView inflates the layout, builds a ModelDetailViewImpl, stores it in presenter, routes
 * its query events to the missing-vehicle report screen and publishes it through presenterSubject.
 * Save taps go out on saveClicks, and onDestroyView calls refresh on the relay's newest view
 * before the base teardown.
 */
package app.addbankaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.ReportMissingVehicleActivity;

import app.charging.ui.ModelDetailViewImpl;
import app.presentation.ReportsView;
import app.ui.binding.ListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ModelDetailFragment extends BaseBindingFragment {

    /**
     * onDestroyView dereferences getValue() directly, so it depends on onCreateView having
     * published a view into this relay first.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<ReportsView> presenterSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();

    public ReportsView presenter;

    /**
     * A PublishRelay keeps no value, so only subscribers present at the moment of the tap see a
     * save event.
     */
    public final PublishRelay<Unit> saveClicks = PublishRelay.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_vehicle, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.fragment_model_detail,
                container,
                false
        );
        ReportsView view = presenter = new ModelDetailViewImpl(binding);
        // The handler opens ReportMissingVehicleActivity carrying the emitted make/model text
        // under ARG_MAKE_MODEL; whatever the helper returns is held in disposables alongside the
        // fragment's other work.
        disposables.add(v1.c.n0.a.b(view.queryEvents(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String makeModel) {
                Intent intent = new Intent(getActivity(), ReportMissingVehicleActivity.class);
                intent.putExtra("ARG_MAKE_MODEL", makeModel);
                startActivity(intent);
                return Unit.INSTANCE;
            }
        }));
        presenterSubject.accept(presenter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaches the latest published view before the base class tears the view down.
        presenterSubject.getValue().refresh();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the save item; any other item falls through to the base
        // handling.
        if (item.getItemId() == R.id.action_save) {
            saveClicks.accept(Unit.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

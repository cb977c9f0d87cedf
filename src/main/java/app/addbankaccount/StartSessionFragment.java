/*
 * Start-session screen. onCreateView inflates the layout and keeps its binding; onActivityCreated
 * builds a ScheduleInjector subcomponent with a ServiceHolder of this fragment and that binding,
 * injects presenter and tracker, then binds presenter to the lifecycle; onStart records the
 * start_session screen. The steps depend on this order, since each reads fields set by the
 * previous one.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import javax.inject.Inject;

import app.presentation.injection.ScheduleInjector;
import app.presentation.ListScreenView;
import app.charging.ChargeNotifier;
import app.charging2.StartSessionPresenter;
import app.di.fragment.ServiceHolder;
import app.error2.ScreenTracker;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.ui.binding.StartSessionBaseBinding;

public class StartSessionFragment extends BaseStartFragment {

    @Inject
    public ViewPresenterBinding<ListScreenView, ChargeNotifier, StartSessionPresenter> presenter;

    public StartSessionBaseBinding binding;

    @Inject
    public ScreenTracker tracker;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so binding is already set when it is passed
        // into ServiceHolder.
        ScheduleInjector.Builder subcomponentBuilder = (ScheduleInjector.Builder) createSubcomponentBuilder(StartSessionFragment.class);

        ((ScheduleInjector) subcomponentBuilder.serviceHolder(new ServiceHolder(this,
                binding)).build()).inject(this);

        // Binding has to follow inject, because presenter is null until injection fills it.
        lifecycleBinder.bind(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_session, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // tracker was injected in onActivityCreated, which precedes onStart, so it is set here.
        tracker.trackScreen(getActivity(), "start_session");
    }

}

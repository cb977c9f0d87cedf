package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.FiltersActivity;

import app.charging.events.EventTracker;
import app.presentation.injection.AlertInjector;
import app.di.fragment.ActivityHolder;
import app.error2.ScreenTracker;
import app.presentation.PhoneInputView;
import app.ui.binding.ListScreenBinding3;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Inject;

public class FiltersFragment extends BaseBindingFragment {

    @Inject public EventTracker appAnalytics;
    @Inject public ScreenTracker analyticsTracker;

    @Inject public DispatchingAndroidInjector<Object> viewModelInjector;

    public DispatchingAndroidInjector<Object> getViewModelInjector() {
        return viewModelInjector;
    }

    public Object getFiltersHolder() {
        return filtersHolder;
    }

    public PhoneInputView filtersHolder;
    public ListScreenBinding3 binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment take part in the activity's options menu, which includes the up arrow
        // enabled below.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflation must come first because the ActivityHolder module is given this binding.
        binding = (ListScreenBinding3) inflateBinding(inflater, container, R.layout.fragment_filters);
        ((AlertInjector) ((AlertInjector.Builder) createSubcomponentBuilder(FiltersFragment.class))
            .withModule(new ActivityHolder(getActivity(), binding)).build()).inject(this);
        return binding.getRoot();
    }

    @Override public void onStart() {
        super.onStart();

        // Safe to use here only because onStart runs after onCreateView has injected the trackers.
        // The screen is reported as "filter".
        analyticsTracker.trackScreen(getActivity(), "filter");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a FiltersActivity for this cast to succeed. With no activity, the
        // toolbar setup is skipped.
        FiltersActivity activity = (FiltersActivity) getActivity();
        if (activity == null) {
            return;
        }

        activity.setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar == null) {
            // Without a support action bar, the up arrow is not enabled.
            return;
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

}

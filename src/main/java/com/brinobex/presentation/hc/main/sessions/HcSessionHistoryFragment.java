/*
 * Builds the sessions tab: onCreateView inflates the layout, then onActivityCreated injects the
 * factory and SettingsView through a subcomponent made from that binding, and wires six LiveData
 * observers and three click streams. List state lives in a fragment-scoped view model, while
 * filter and connection state come from the activity-scoped MainViewModel, so onActivityCreated
 * must follow onCreateView.
 */
package com.brinobex.presentation.hc.main.sessions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;
import com.brinobex.di.component.fragment.HcSessionHistoryFragmentComponent;
import com.brinobex.di.module.screen.fragment.HcSessionHistoryModule;

import javax.inject.Inject;

import app.addbankaccount.BaseBindingFragment;
import app.home.chargepoint.viewmodel.MainViewModel;
import app.presentation.SettingsView;
import app.ui.binding.FilterListBinding;
import app.ui.sessionhistory.SessionHistoryViewModel;
import app.viewmodel.factory.MapViewModelFactory;
import g.a.b.e.a.history.CloseFilterObserver;
import g.a.b.e.a.history.FilterSessionObserver;
import g.a.b.e.a.history.PowerStateObserver;
import g.a.b.e.a.history.SessionActionObserver;
import g.a.b.e.a.history.SessionSelectionObserver;
import g.a.b.e.a.history.SessionsObserver;
import unnamed.SessionHistoryClickHandler;

/**
 * The sessions tab of the home charger: the charging sessions stored on the charger, grouped by
 * day and filtered with the filter the filter screen puts into the shared view model. The list
 * loads once the charge point connection is approved.
 */
public final class HcSessionHistoryFragment extends BaseBindingFragment {

    /**
     * Set by the subcomponent's inject, so it is null before onActivityCreated.
     */
    @Inject
    public MapViewModelFactory viewModelFactory;

    @Inject
    public SettingsView hcSessionHistoryView;

    public FilterListBinding binding;
    public SessionHistoryViewModel viewModel;
    public MainViewModel sharedViewModel;

    /**
     * Two static accessors return the same field, for the observers that hold only the fragment;
     * both give null before onActivityCreated.
     */
    public static SessionHistoryViewModel getViewModel(HcSessionHistoryFragment fragment) {
        return fragment.viewModel;
    }

    public static SessionHistoryViewModel access$getViewModel$p(HcSessionHistoryFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Lets observers and handlers reach the injected view's event streams.
     */
    public final SettingsView getHcSessionHistoryView() {
        return this.hcSessionHistoryView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = inflateBinding(inflater, container, R.layout.fragment_hc_session_history);
        return this.binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The component needs the binding, so onCreateView must already have run.
        ((HcSessionHistoryFragmentComponent.Builder) createSubcomponentBuilder(HcSessionHistoryFragment.class))
                .withModule(new HcSessionHistoryModule(this.binding))
                .build()
                .inject(this);

        // Scoped to this fragment, not the activity: no other tab shares it, and its state ends
        // with this fragment.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(SessionHistoryViewModel.class);
        // Activity scoped: the filter screen leaves the chosen filter in it.
        this.sharedViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);

        this.viewModel.historyState.observe(getViewLifecycleOwner(), new SessionSelectionObserver<>(this));
        this.viewModel.historyEvent.observe(getViewLifecycleOwner(), new SessionActionObserver<>(this));
        this.viewModel.filterState.observe(getViewLifecycleOwner(), new CloseFilterObserver<>(this));
        this.viewModel.loadedSessions.observe(getViewLifecycleOwner(), new SessionsObserver<>(this));
        // The filter comes from the activity-scoped state, so a choice made on the filter screen
        // reaches this tab.
        this.sharedViewModel.getHcState().observe(getViewLifecycleOwner(), new FilterSessionObserver<>(this));
        // This is the activity's shared connection state, the same one the cards tab observes.
        this.sharedViewModel.cpConnectionState.observe(getViewLifecycleOwner(), new PowerStateObserver<>(this));

        // The filter button opens the filter screen, the prompt row the firmware download, and
        // pull to refresh reads the sessions again.
        SessionHistoryClickHandler openFilter = new SessionHistoryClickHandler(0, this);
        // The selectors 0, 1 and 2 pick each handler's action, and all three handlers hold this
        // fragment.
        SessionHistoryClickHandler openFirmwareUpdate = new SessionHistoryClickHandler(1, this);
        SessionHistoryClickHandler reload = new SessionHistoryClickHandler(2, this);
        // closeEvents drives the handler built with 0, viewEvents the one with 1 and saveEvents
        // the one with 2; each subscription is kept in the base class's disposables.
        this.disposables.add(this.hcSessionHistoryView.closeEvents().subscribe(openFilter::invoke));
        this.disposables.add(this.hcSessionHistoryView.viewEvents().subscribe(openFirmwareUpdate::invoke));
        this.disposables.add(this.hcSessionHistoryView.saveEvents().subscribe(reload::invoke));
    }
}

/*
 * Development screen that writes charging schedules and watches schedule state for a charge point.
 * onCreateView inflates and stores the binding, and onActivityCreated then runs injection,
 * subscribes to the schedule state stream and wires five buttons. Three of those buttons use
 * ButtonClickListener, which calls back into applySchedules or into the connection. Both the
 * schedule write and the state stream subscribe on the injected worker scheduler and deliver on
 * ui, and their subscriptions are added to the inherited disposables.
 */
package com.brinobex.presentation.hc.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.addbankaccount.BaseBindingFragment;
import app.chargepoint.usecase.ChargingSchedules;
import app.chargepoint.usecase.PaymentScreen;
import app.chargepoint.usecase.ScheduleSource;
import app.chargepoint.usecase.Storer;
import app.di.fragment.ContainerBinding;
import app.home.chargepoint.viewmodel.DisposingViewModel;
import app.hc.main.ScheduleSetObserver;
import app.hc.main.ScheduleStateObserver;
import app.presentation.injection.HCBleDevFragmentInjector;
import app.ui.binding.ButtonGroupBinding;
import app.viewmodel.factory.MapViewModelFactory;

import io.reactivex.Observable;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import x1.m.b.i;

public final class HCBleDevFragment extends BaseBindingFragment {

    /**
     * Set in onCreateView; every later read throws if it is still null.
     */
    public ButtonGroupBinding binding;

    /**
     * Read by ButtonClickListener index 2, which calls connect with this fragment's worker.
     */
    public PaymentScreen cpConnection;

    public MapViewModelFactory viewModelFactory;

    /**
     * setSchedules stores a ChargingSchedules value as a Single in applySchedules; schedulesState
     * supplies the Observable that onActivityCreated subscribes to once.
     */
    public Storer setSchedules;
    public ScheduleSource schedulesState;

    /**
     * worker runs the store and state work, and ui receives the results; both are injected and
     * must be set before either stream is built.
     */
    public Scheduler worker;
    public Scheduler ui;

    /**
     * Static so that ButtonClickListener can pass the fragment in explicitly. The store Single
     * subscribes on worker and emits on ui, so ScheduleSetObserver gets its result on the ui
     * scheduler. Each call adds a new subscription to fragment.disposables, so repeated clicks
     * each start their own store.
     */
    public static final void applySchedules(HCBleDevFragment fragment,
        ChargingSchedules schedules) {
        Storer storer = fragment.setSchedules;
        if (storer == null) {
            i.g("setSchedules");
            throw null;
        }
        Single<Storer.StoreResult> stored = storer.store(schedules);
        Scheduler worker = fragment.worker;
        if (worker == null) {
            i.g("worker");
            throw null;
        }
        Single<Storer.StoreResult> subscribed = stored.subscribeOn(worker);
        Scheduler ui = fragment.ui;
        if (ui == null) {
            i.g("ui");
            throw null;
        }
        Single<Storer.StoreResult> observed = subscribed.observeOn(ui);
        i.c(observed, "setSchedules.invoke(sche\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.f(observed, new ScheduleSetObserver(fragment), null, 2), fragment.disposables);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must run right after the superclass call, because viewModelFactory,
        // schedulesState, worker and ui are read just below and each throws if missing.
        super.onActivityCreated(savedInstanceState);
        ((HCBleDevFragmentInjector) ((HCBleDevFragmentInjector.Builder) createSubcomponentBuilder(HCBleDevFragment.class))
            .withModule(new ContainerBinding())
            .build()).inject(this);

        MapViewModelFactory creator = this.viewModelFactory;
        if (creator == null) {
            i.g("viewModelFactory");
            throw null;
        }

        androidx.lifecycle.ViewModel instance = ViewModelProviders.of(this, creator)
            .get(DisposingViewModel.class);
        i.c(instance, "ViewModelProviders.of(th\u2026DevViewModel::class.java)");
        DisposingViewModel viewModel = (DisposingViewModel) instance;

        DurationToSeconds durationToSeconds = DurationToSeconds.INSTANCE;
        ScheduleSource scheduleSource = this.schedulesState;
        if (scheduleSource == null) {
            i.g("schedulesState");
            throw null;
        }
        // State results reach ScheduleStateObserver on ui for as long as the subscription held in
        // disposables lasts.
        Observable<ScheduleSource.ScheduleResult> result = scheduleSource.invoke();
        Scheduler worker = this.worker;
        if (worker == null) {
            i.g("worker");
            throw null;
        }
        Observable<ScheduleSource.ScheduleResult> subscribed = result.subscribeOn(worker);
        Scheduler ui = this.ui;
        if (ui == null) {
            i.g("ui");
            throw null;
        }
        Observable<ScheduleSource.ScheduleResult> observed = subscribed.observeOn(ui);
        i.c(observed, "schedulesState.invoke()\n\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(observed, new ScheduleStateObserver(this), null, null, 6), disposables);

        ButtonGroupBinding buttonGroupBinding = this.binding;
        if (buttonGroupBinding == null) {
            i.g("binding");
            throw null;
        }
        // The primary and secondary buttons share the static IndexedClickListener instances, whose
        // clicks do nothing.
        buttonGroupBinding.primaryButton.setOnClickListener(IndexedClickListener.firstInstance);

        ButtonGroupBinding buttonGroupBinding2 = this.binding;
        if (buttonGroupBinding2 == null) {
            i.g("binding");
            throw null;
        }
        buttonGroupBinding2.secondaryButton.setOnClickListener(IndexedClickListener.secondInstance);

        ButtonGroupBinding buttonGroupBinding3 = this.binding;
        if (buttonGroupBinding3 == null) {
            i.g("binding");
            throw null;
        }
        // cancelButton maps to index 0, which stores the fixed Tuesday 12:15 to 12:30 schedule.
        // retryButton (index 1) stores an empty list, and closeButton (index 2) reconnects.
        buttonGroupBinding3.cancelButton.setOnClickListener(new ButtonClickListener(0, this));

        ButtonGroupBinding buttonGroupBinding4 = this.binding;
        if (buttonGroupBinding4 == null) {
            i.g("binding");
            throw null;
        }
        buttonGroupBinding4.retryButton.setOnClickListener(new ButtonClickListener(1, this));

        ButtonGroupBinding buttonGroupBinding5 = this.binding;
        if (buttonGroupBinding5 == null) {
            i.g("binding");
            throw null;
        }
        buttonGroupBinding5.closeButton.setOnClickListener(new ButtonClickListener(2, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButtonGroupBinding inflate = (ButtonGroupBinding) g.d.a.a.a.x(inflater,
            "inflater", inflater, R.layout.fragment_hc_ble_dev, container, false,
            "DataBindingUtil.inflate(\u2026          false\n        )");

        // Stored before the null check so that onActivityCreated, which runs after onCreateView,
        // finds the binding.
        this.binding = inflate;

        if (inflate == null) {
            i.g("binding");
            throw null;
        }
        View view = inflate.getRoot();
        i.c(view, "binding.root");
        return view;
    }

    @Override
    public void onCleanup() { }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Screen for the "more" section that passes events and state between a ConfirmView and two view
 * models. onCreateView stores the binding, which onActivityCreated then hands to the injector
 * module, so the two must run in that order. After injection, it takes a MainViewModel and a
 * MoreViewModel, both at activity scope, and observes their LiveData with the view lifecycle
 * owner. It also subscribes the view's reload, ok, cancel, close and back streams into
 * disposables. onDestroy runs the view as an Action before the superclass teardown.
 */
package com.brinobex.presentation.hc.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinobex.businessapp.R;

import app.addbankaccount.BaseBindingFragment;
import app.presentation.ConfirmView;
import g.a.b.a.events.Action;
import app.di.component.ComponentBuilder;
import app.di.fragment.BindingHolder3;
import app.home.chargepoint.viewmodel.MainViewModel;
import app.home.chargepoint.viewmodel.MoreViewModel;
import app.hc.main.CanUseNewFeaturesObserver;
import app.hc.main.ConnectionStateObserver;
import app.hc.main.LogoutDialogAction;
import app.hc.main.NavigationObserver;
import app.hc.main.UpdateStatusObserver;
import app.presentation.injection.HCMoreFragmentInjector;
import app.ui.binding.ToolbarListBinding2;
import app.viewmodel.factory.MapViewModelFactory;
import app.ext.common.CommonExtensionsKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import unnamed.HcMoreNavigationHandler;

import x1.m.b.i;

public final class HCMoreFragment extends BaseBindingFragment {

    public MapViewModelFactory viewModelFactory;
    public MainViewModel sharedViewModel;

    /**
     * Assigned in onActivityCreated and read through the static getViewModel.
     */
    public MoreViewModel viewModel;
    public ToolbarListBinding2 binding;
    /**
     * Filled by injection; typed as ConfirmView, but also run as an Action in onDestroy.
     */
    public ConfirmView hcMoreView;

    /**
     * Static accessor for code that holds only the fragment; it returns viewModel once
     * onActivityCreated has assigned it and throws otherwise, never returning null.
     */
    public static final MoreViewModel getViewModel(HCMoreFragment hCMoreFragment) {
        MoreViewModel moreViewModel = hCMoreFragment.viewModel;
        if (moreViewModel != null) {
            return moreViewModel;
        }
        i.g("viewModel");
        throw null;
    }

    public final ConfirmView getHcMoreView() {
        ConfirmView confirmView = this.hcMoreView;
        if (confirmView != null) {
            return confirmView;
        }
        i.g("hcMoreView");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // BindingHolder3 is built from the binding made in onCreateView, so injection cannot
        // happen before the view exists.
        ComponentBuilder builder = (HCMoreFragmentInjector.Builder) createSubcomponentBuilder(HCMoreFragment.class);
        ToolbarListBinding2 viewBinding = this.binding;
        if (viewBinding == null) {
            i.g("binding");
            throw null;
        }

        ((HCMoreFragmentInjector) builder.withModule(new BindingHolder3(viewBinding)).build()).inject(this);

        androidx.fragment.app.FragmentActivity sharedActivity = getActivity();
        i.b(sharedActivity);
        // Scoped to the activity with no factory, so this fragment gets the same MainViewModel
        // instance as any other fragment of that activity asking for it.
        ViewModel instance = ViewModelProviders.of(sharedActivity, null)
            .get(MainViewModel.class);
        i.c(instance, "ViewModelProviders.of(ac\u2026ainViewModel::class.java)");
        this.sharedViewModel = (MainViewModel) instance;

        androidx.fragment.app.FragmentActivity activity = getActivity();
        i.b(activity);
        MapViewModelFactory creator = this.viewModelFactory;
        if (creator == null) {
            i.g("viewModelFactory");
            throw null;
        }
        // Also scoped to the activity, so the MoreViewModel outlives this fragment, and a new
        // fragment in the same activity gets the existing instance back.
        ViewModel instance2 = ViewModelProviders.of
            (activity, creator).get(MoreViewModel.class);
        i.c(instance2, "ViewModelProviders.of(ac\u2026oreViewModel::class.java)");
        this.viewModel = (MoreViewModel) instance2;
        // Observed with the view owner. It stops delivering when the view is destroyed.
        this.viewModel.state.observe(getViewLifecycleOwner(), new NavigationObserver(this));

        MainViewModel mainViewModel = this.sharedViewModel;
        if (mainViewModel == null) {
            i.g("sharedViewModel");
            throw null;
        }
        // Firmware update, feature access and connection state all come from the shared view
        // model. Each observer receives this fragment so it can act on it, and stops delivering
        // with the view lifecycle.
        mainViewModel.firmwareUpdate.observe(getViewLifecycleOwner(),
            new UpdateStatusObserver(this));

        MainViewModel mainViewModel2 = this.sharedViewModel;
        if (mainViewModel2 == null) {
            i.g("sharedViewModel");
            throw null;
        }
        mainViewModel2.featureAccess.observe(getViewLifecycleOwner(),
            new CanUseNewFeaturesObserver(this));

        MainViewModel mainViewModel3 = this.sharedViewModel;
        if (mainViewModel3 == null) {
            i.g("sharedViewModel");
            throw null;
        }
        mainViewModel3.cpConnectionState.observe(getViewLifecycleOwner(),
            new ConnectionStateObserver(this));

        ToolbarListBinding2 fragmentHcMoreBinding = this.binding;
        if (fragmentHcMoreBinding == null) {
            i.g("binding");
            throw null;
        }
        Toolbar toolbar = fragmentHcMoreBinding.toolbar;
        i.c(toolbar, "binding.appBar");

        ConstraintLayout root = fragmentHcMoreBinding.rootLayout;
        i.c(root, "binding.mainLayout");
        // Toolbar and root layout are both taken from the same binding before the margin call.
        CommonExtensionsKt.applyTopMargin(toolbar, root);

        ConfirmView hcMoreView = this.hcMoreView;
        if (hcMoreView == null) {
            i.g("hcMoreView");
            throw null;
        }
        // Reload events go to LogoutDialogAction; the subscription is added to disposables like
        // the four that follow.
        v1.c.l0.a.b(v1.c.n0.a.e(hcMoreView.reloadEvents(), new LogoutDialogAction(this),
            null, null, 6), this.disposables);

        ConfirmView hcMoreView2 = this.hcMoreView;
        if (hcMoreView2 == null) {
            i.g("hcMoreView");
            throw null;
        }
        // ok, cancel, close and back share HcMoreNavigationHandler and are told apart by indexes 0
        // to 3, in that order.
        v1.c.l0.a.b(v1.c.n0.a.e(hcMoreView2.okEvents(), new HcMoreNavigationHandler(0,
            this), null, null, 6), this.disposables);

        ConfirmView hcMoreView3 = this.hcMoreView;
        if (hcMoreView3 == null) {
            i.g("hcMoreView");
            throw null;
        }
        v1.c.l0.a.b(v1.c.n0.a.e(hcMoreView3.cancelEvents(), new HcMoreNavigationHandler(1,
            this), null, null, 6), this.disposables);

        ConfirmView hcMoreView4 = this.hcMoreView;
        if (hcMoreView4 == null) {
            i.g("hcMoreView");
            throw null;
        }
        v1.c.l0.a.b(v1.c.n0.a.e(hcMoreView4.closeEvents(), new HcMoreNavigationHandler(2,
            this), null, null, 6), this.disposables);

        ConfirmView hcMoreView5 = this.hcMoreView;
        if (hcMoreView5 == null) {
            i.g("hcMoreView");
            throw null;
        }
        v1.c.l0.a.b(v1.c.n0.a.e(hcMoreView5.backEvents(), new HcMoreNavigationHandler(3,
            this), null, null, 6), this.disposables);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToolbarListBinding2 inflate = (ToolbarListBinding2) g.d.a.a.a.x(inflater,
            "inflater", inflater, R.layout.fragment_hc_more, container, false,
            "DataBindingUtil.inflate(\u2026          false\n        )");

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
    public void onCleanup() {
    }

    @Override
    public void onDestroy() {
        // The view is run only when injection has set it, so a fragment destroyed before
        // onActivityCreated skips this step instead of throwing; the run comes before
        // super.onDestroy.
        Action action = this.hcMoreView;
        if (action != null) {
            if (action != null) {
                action.run();
            } else {
                i.g("hcMoreView");
                throw null;
            }
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

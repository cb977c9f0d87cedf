/*
 * Home screen for the user's own charge point, built around an injected CardView3. onCreateView
 * stores the binding. onActivityCreated passes that binding to the injector module, sets the
 * toolbar title and margin, and applies window flags, system UI visibility and a transparent
 * status bar colour. It then takes a fragment-scoped ChargePointViewModel and an activity-shared
 * MainViewModel, observes their LiveData with the view lifecycle owner, and routes the card view's
 * click and selection streams into disposables. onDestroyView runs the card view as an Action
 * before the view is torn down.
 */
package com.brinobex.presentation.hc.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinobex.businessapp.R;

import app.addbankaccount.BaseBindingFragment;
import app.presentation.CardView3;
import g.a.b.a.events.Action;
import app.di.component.ComponentBuilder;
import app.core.di.module.presentation.fragment.MyChargePointBindingModule;
import app.home.chargepoint.viewmodel.ChargePointViewModel;
import app.home.chargepoint.viewmodel.MainViewModel;
import app.hc.main.AddCardDialogAction;
import app.hc.main.ChargePointEventObserver;
import app.hc.main.ChargePointObserver;
import app.hc.main.ChargePointStatusObserver;
import app.hc.main.ChargingStateObserver;
import app.hc.main.ContextActionObserver;
import app.presentation.injection.HCMyChargePointFragmentInjector;
import app.ui.binding.BaseHomeBinding;
import app.viewmodel.factory.MapViewModelFactory;
import app.ext.common.CommonExtensionsKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import unnamed.ChargePointClickHandler;

import x1.m.b.i;

public final class HCMyChargePointFragment extends BaseBindingFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreateView; read directly here and through the static getBinding.
     */
    public BaseHomeBinding binding;

    public ChargePointViewModel viewModel;

    public MapViewModelFactory viewModelFactory;
    public MainViewModel sharedViewModel;

    /**
     * Filled by injection; also run as an Action in onDestroyView.
     */
    public CardView3 hcMyChargePointView;

    /**
     * These three static getters let code that holds only the fragment read its binding and view
     * models; each throws rather than return null while its field is unset.
     */
    public static final BaseHomeBinding getBinding(HCMyChargePointFragment fragment) {
        BaseHomeBinding fragmentHcMyChargePointBinding = fragment.binding;
        if (fragmentHcMyChargePointBinding != null) {
            return fragmentHcMyChargePointBinding;
        }
        i.g("binding");
        throw null;
    }

    public static final MainViewModel getSharedViewModel(HCMyChargePointFragment fragment) {
        MainViewModel mainViewModel = fragment.sharedViewModel;
        if (mainViewModel != null) {
            return mainViewModel;
        }
        i.g("sharedViewModel");
        throw null;
    }

    public static final ChargePointViewModel getViewModel(HCMyChargePointFragment fragment) {
        ChargePointViewModel chargePointViewModel = fragment.viewModel;
        if (chargePointViewModel != null) {
            return chargePointViewModel;
        }
        i.g("viewModel");
        throw null;
    }

    public final CardView3 getHcMyChargePointView() {
        CardView3 appMyChargePointView = this.hcMyChargePointView;
        if (appMyChargePointView != null) {
            return appMyChargePointView;
        }
        i.g("hcMyChargePointView");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The module is built from the binding, so injection must follow onCreateView.
        ComponentBuilder builder = (HCMyChargePointFragmentInjector.Builder) createSubcomponentBuilder(HCMyChargePointFragment.class);
        BaseHomeBinding moduleBinding = this.binding;
        if (moduleBinding == null) {
            i.g("binding");
            throw null;
        }

        ((HCMyChargePointFragmentInjector) builder
            .withModule(new MyChargePointBindingModule(moduleBinding)).build()).inject(this);

        BaseHomeBinding titleBinding = this.binding;
        if (titleBinding == null) {
            i.g("binding");
            throw null;
        }

        Toolbar toolbar = titleBinding.appBar;
        i.c(toolbar, "binding.appBar");
        // The title comes from string resources and is set on the same toolbar that gets the top
        // margin below.
        toolbar.setTitle(getString(R.string.hc_mycp_view_title));

        BaseHomeBinding fragmentHcMyChargePointBinding = this.binding;
        if (fragmentHcMyChargePointBinding == null) {
            i.g("binding");
            throw null;
        }
        Toolbar toolbar2 = fragmentHcMyChargePointBinding.appBar;
        i.c(toolbar2, "binding.appBar");
        BaseHomeBinding fragmentHcMyChargePointBinding2 = this.binding;
        if (fragmentHcMyChargePointBinding2 == null) {
            i.g("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = fragmentHcMyChargePointBinding2.rootLayout;
        i.c(constraintLayout, "binding.mainLayout");
        CommonExtensionsKt.applyTopMargin(toolbar2, constraintLayout);

        // getView must be non-null here, which holds because onActivityCreated runs after
        // onCreateView has returned the root view.
        View view = this.getView();
        i.b(view);
        view.setSystemUiVisibility(1280);
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        i.b(activity);
        activity.getWindow();
        Activity activity1 = this.getActivity();
        i.b(activity1);
        View view1 = this.getView();
        i.b(view1);

        i.d(activity1, "activity");
        i.d(view1, "view");
        // "#00000000" has zero alpha, so the status bar colour set at the end of this block is
        // fully transparent.
        int color2 = Color.parseColor("#00000000");

        int buildVersion = Build.VERSION.SDK_INT;

        Window window1 = activity1.getWindow();

        // One window flag is cleared and another is added before the decor view visibility and
        // status bar colour are set.
        window1.clearFlags(67108864);
        // 0x80000000
        window1.addFlags(-2147483648);
        // API level 23 and above give the decor view 9216, and lower levels give it 1024; for
        // example, an API 22 device takes the else branch.
        if (buildVersion >= 23) {
            View decorView = window1.getDecorView();
            i.c(decorView, "decorView");
            decorView.setSystemUiVisibility(9216);
        } else {
            View decorView2 = window1.getDecorView();
            i.c(decorView2, "decorView");
            decorView2.setSystemUiVisibility(1024);
        }
        window1.setStatusBarColor(color2);

        MapViewModelFactory factory = this.viewModelFactory;
        if (factory == null) {
            i.g("viewModelFactory");
            throw null;
        }
        // Scoped to this fragment, unlike MainViewModel, which is shared through the activity;
        // each new fragment instance gets its own ChargePointViewModel.
        ViewModel instance = ViewModelProviders.of(this, factory).get(ChargePointViewModel.class);
        i.c(instance, "ViewModelProviders.of(th\u2026intViewModel::class.java)");
        this.viewModel = (ChargePointViewModel) instance;

        androidx.fragment.app.FragmentActivity activity2 = this.getActivity();
        i.b(activity2);
        ViewModel instance2 = ViewModelProviders.of(activity2, null).
            get(MainViewModel.class);
        i.c(instance2, "ViewModelProviders.of(ac\u2026ainViewModel::class.java)");
        this.sharedViewModel = (MainViewModel) instance2;

        ChargePointViewModel chargePointViewModel = this.viewModel;
        if (chargePointViewModel == null) {
            i.g("viewModel");
            throw null;
        }
        // View state, access preference, serial state and errors each have their own observer, and
        // all four are bound to the view lifecycle owner.
        chargePointViewModel.getViewStateLive().observe(this.getViewLifecycleOwner(),
            new ChargePointStatusObserver(this));

        ChargePointViewModel chargePointViewModel1 = this.viewModel;
        if (chargePointViewModel1 == null) {
            i.g("viewModel");
            throw null;
        }
        chargePointViewModel1.getAccessPreferenceLive().observe(this.getViewLifecycleOwner(),
            new ChargePointObserver(this));

        ChargePointViewModel chargePointViewModel2 = this.viewModel;
        if (chargePointViewModel2 == null) {
            i.g("viewModel");
            throw null;
        }
        chargePointViewModel2.getSerialStateLive().observe(this.getViewLifecycleOwner(),
            new ChargePointEventObserver(this));

        ChargePointViewModel chargePointViewModel3 = this.viewModel;
        if (chargePointViewModel3 == null) {
            i.g("viewModel");
            throw null;
        }
        chargePointViewModel3.getErrorLive().observe(this.getViewLifecycleOwner(),
            new ContextActionObserver(this));

        MainViewModel mainViewModel = this.sharedViewModel;
        if (mainViewModel == null) {
            i.g("sharedViewModel");
            throw null;
        }
        // Connection state from the shared view model drives ChargingStateObserver here and
        // ConnectionStateObserver in HCMoreFragment.
        mainViewModel.cpConnectionState.observe(this.getViewLifecycleOwner(),
            new ChargingStateObserver(this));

        CardView3 appMyChargePointView1 = this.hcMyChargePointView;
        if (appMyChargePointView1 == null) {
            i.g("hcMyChargePointView");
            throw null;
        }
        // Long, expand and refresh clicks share ChargePointClickHandler and are told apart by
        // indexes 0, 1 and 2; each subscription is kept in disposables.
        v1.c.l0.a.b(v1.c.n0.a.e(appMyChargePointView1.longClicks(), new ChargePointClickHandler(0,
            this), null, null, 6), this.disposables);

        CardView3 appMyChargePointView2 = this.hcMyChargePointView;
        if (appMyChargePointView2 == null) {
            i.g("hcMyChargePointView");
            throw null;
        }
        v1.c.l0.a.b(v1.c.n0.a.e(appMyChargePointView2.expandClicks(), new ChargePointClickHandler(1,
            this), null, null, 6), this.disposables);

        CardView3 appMyChargePointView3 = this.hcMyChargePointView;
        if (appMyChargePointView3 == null) {
            i.g("hcMyChargePointView");
            throw null;
        }
        v1.c.l0.a.b(v1.c.n0.a.e(appMyChargePointView3.refreshClicks(), new ChargePointClickHandler(2,
            this), null, null, 6), this.disposables);

        CardView3 appMyChargePointView4 = this.hcMyChargePointView;
        if (appMyChargePointView4 == null) {
            i.g("hcMyChargePointView");
            throw null;
        }
        // Selection events go to AddCardDialogAction and are held in disposables alongside the
        // click subscriptions.
        v1.c.l0.a.b(v1.c.n0.a.e(appMyChargePointView4.selectionEvents(), new AddCardDialogAction(this),
            null, null, 6), this.disposables);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseHomeBinding inflate = (BaseHomeBinding)
            g.d.a.a.a.x(inflater, "inflater", inflater, R.layout.fragment_hc_my_charge_point, container,
                false, "DataBindingUtil.inflate(\u2026          false\n        )");

        // Stored before the null check so that onActivityCreated and the static getBinding find
        // the binding.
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
    public void onDestroyView() {
        // Runs the card view as an Action when the view is destroyed. Unlike HCMoreFragment, which
        // does this in onDestroy and skips it when the view is unset, here a missing view throws
        // before super.onDestroyView.
        Action action = this.hcMyChargePointView;
        if (action != null) {
            action.run();
        } else {
            i.g("hcMyChargePointView");
            throw null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCleanup() {
    }
}

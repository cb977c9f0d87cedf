package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.component.ComponentBuilder;
import app.presentation.injection.MoreFragmentInjector;
import app.core.di.module.fragment.binding.MoreModule;
import app.viewmodel.factory.MapViewModelFactory;
import app.addbankaccount.BaseBindingFragment;
import app.charging.ChargeCode;
import app.charging.ChargeLocationRouter;
import app.core.presentation.navigation.impl.DefaultChargeLocationRouter;
import app.charging.callback.ChargeActivityCallbacks;
import app.alarm.StartSessionPresenter;
import app.core.presentation.view.SideNavigationView;
import app.presentation.BaseView;
import app.business.details.BarcodeScanAction;
import app.core.presentation.viewmodel.ChargeCardsLoginPredicate;
import app.business.details.ChargingStateHandler;
import app.core.presentation.viewmodel.EnterEvseIdNavigator;
import app.business.details.EvseListFetcher;
import app.business.details.EvseSelectionHandler;
import app.business.details.IsNotFailurePredicate;
import app.core.presentation.viewmodel.LoginPredicateAdapter;
import app.business.details.LoginPredicateFunction;
import app.business.details.LogoutDialogAction;
import app.business.details.MapRefreshMapper;
import app.business.details.MoreViewModel;
import app.business.details.QrScannerClickConsumer;
import app.business.details.ReportStateHandler;
import app.core.presentation.viewmodel.SessionHistoryLoginPredicate;
import app.business.details.SideMenuTypeInTracker;
import app.business.details.StateMatchFilter;
import app.business.details.StateSearchMapper;
import app.business.details.StationsMapper;
import app.business.details.VehicleActionHandler;
import app.business.details.VehicleScreenNavigator;
import app.core.ui.RxExtensions;
import app.ui.binding.ListBindingBase;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import java.util.Objects;

import q1.q.x;

import unnamed.LoginGateNavigator;
import unnamed.SideMenuNavigator;

import v1.c.e0.b;

import x1.m.b.i;

/**
 * Side menu screen: routes each menu click, guarding the charge cards and session history entries
 * behind a login check, and releases the view on destroy.
 */
public final class MoreFragment extends BaseBindingFragment {
    public ListBindingBase binding;
    public ChargeActivityCallbacks sideNavigationLoginRouter;
    public ChargeLocationRouter sideNavigationRouter;
    public SideNavigationView sideNavigationView;
    public MapViewModelFactory viewModelFactory;
    public MoreViewModel viewModel;

    @Override
    public void onCleanup() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection needs the binding from onCreateView and must finish before the injected fields
        // below are read.
        ComponentBuilder builder = (MoreFragmentInjector.Builder) createSubcomponentBuilder(MoreFragment.class);
        ListBindingBase listBindingBase = this.binding;
        if (listBindingBase == null) {
            i.g("binding");
            throw null;
        }
        ((MoreFragmentInjector) builder.module(new MoreModule(listBindingBase)).build()).inject(this);
        q1.n.a.d activity = getActivity();
        i.b(activity);
        MapViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            i.g("viewModelFactory");
            throw null;
        }
        x provided = q1.h.b.e.M(activity, viewModelFactory).a(MoreViewModel.class);
        i.c(provided, "ViewModelProviders.of(ac\u2026oreViewModel::class.java)");
        MoreViewModel viewModel = (MoreViewModel) provided;
        this.viewModel = viewModel;
        StartSessionPresenter startSessionPresenter = viewModel.preStartSessionCheck;
        SideNavigationView sideNavigationView = this.sideNavigationView;
        if (sideNavigationView == null) {
            i.g("sideNavigationView");
            throw null;
        }
        // Failed pre-start checks are shown on the current side navigation screen for as long as
        // the shared disposables live.
        startSessionPresenter.bindFailedChecks(sideNavigationView.currentScreen(), this.disposables);
        MoreViewModel moreViewModel = this.viewModel;
        if (moreViewModel == null) {
            i.g("viewModel");
            throw null;
        }
        SideNavigationView view = this.sideNavigationView;
        if (view == null) {
            i.g("sideNavigationView");
            throw null;
        }
        ChargeLocationRouter chargeLocationRouter = this.sideNavigationRouter;
        if (chargeLocationRouter == null) {
            i.g("sideNavigationRouter");
            throw null;
        }
        b disposables = this.disposables;
        i.d(view, "view");
        i.d(chargeLocationRouter, "router");
        i.d(disposables, "disposable");
        // The user is fetched on the io scheduler and delivered on the ui scheduler before the
        // handler updates the view.
        v1.c.l0.a.b(v1.c.n0.a.e(RxExtensions.subscribeOnIo(RxExtensions.observeOnUi(moreViewModel.getUser.execute(), moreViewModel.schedulers), moreViewModel.schedulers),
                new ReportStateHandler(moreViewModel, view), null, null, 6), disposables);
        Observable<MoreViewModel.VehicleState> selectedVehicle = moreViewModel.selectedVehicle.S(moreViewModel.ui);
        i.c(selectedVehicle, "selectedVehicle\n            .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(selectedVehicle, new VehicleActionHandler(view), null, null, 6), disposables);
        Observable userClicks = view.onUserClick().n(moreViewModel.viewComposers.throttleEvents());
        i.c(userClicks, "view.onUserClick()\n     \u2026mposers.throttleEvents())");
        Observable userClicksOnIo = RxExtensions.observeOnIo(userClicks, moreViewModel.schedulers);
        LoginPredicateFunction userLoginPredicate = new LoginPredicateFunction(moreViewModel);
        // Clicks move to io so the login predicate can do blocking work; the result goes back to
        // ui before navigating.
        Observable userLogins = userClicksOnIo.G(new LoginPredicateAdapter(userLoginPredicate));
        i.c(userLogins, "view.onUserClick()\n     \u2026gle(this::loginPredicate)");
        v1.c.l0.a.b(v1.c.n0.a.e(RxExtensions.observeOnUi(userLogins, moreViewModel.schedulers), new VehicleScreenNavigator(chargeLocationRouter), null, null, 6), disposables);
        Observable scanClicks = view.onScanEvseIdClick().n(moreViewModel.viewComposers.throttleEvents());
        QrScannerClickConsumer consumer = new QrScannerClickConsumer<>(moreViewModel);
        v1.c.h0.e<Object> emptyConsumer = v1.c.i0.b.a.d;
        v1.c.h0.a emptyAction = v1.c.i0.b.a.c;
        // Scan clicks are first tracked, then resolved to stations and a barcode scan;
        // switchMap-style i0 drops an earlier scan when a new click arrives.
        Observable scanResults = scanClicks.v(consumer, emptyConsumer, emptyAction, emptyAction).F(new StationsMapper<>(moreViewModel))
                .i0(new BarcodeScanAction<>(moreViewModel, chargeLocationRouter)).S(moreViewModel.ui);
        i.c(scanResults, "view.onScanEvseIdClick()\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(scanResults, new EvseSelectionHandler(moreViewModel, view, chargeLocationRouter), null, null, 6), disposables);
        Observable enterResults = view.onEnterEvseIdClick().n(moreViewModel.viewComposers.throttleEvents())
                .v(new SideMenuTypeInTracker<>(moreViewModel), emptyConsumer, emptyAction, emptyAction).F(new MapRefreshMapper<>(moreViewModel))
                .i0(new EvseListFetcher<>(moreViewModel, view)).S(moreViewModel.ui);
        i.c(enterResults, "view.onEnterEvseIdClick(\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(enterResults, new EnterEvseIdNavigator(chargeLocationRouter), null, null, 6), disposables);
        Observable lanleViaClicks = view.onLanleViaClick().n(moreViewModel.viewComposers.throttleEvents());
        // Login results are exposed by the router implementation
        DefaultChargeLocationRouter routerImpl = (DefaultChargeLocationRouter) chargeLocationRouter;
        Observable loginResults = routerImpl.loginResults;
        ChargeCode chargeCode = ChargeCode.CHARGE_CARDS;
        StateMatchFilter filter = new StateMatchFilter<>(chargeCode);
        Objects.requireNonNull(loginResults);
        // Keeps only login results whose request matches CHARGE_CARDS, so a login started from
        // another menu entry does not open this screen.
        v1.c.i0.e.e.x lanleViaLogins = new v1.c.i0.e.e.x<>(loginResults, filter);
        i.c(lanleViaLogins, "loginResults\n           \u2026& it.request == request }");
        // Merging means both a direct click and a finished login for this entry run the same login
        // check and navigation.
        Observable lanleViaEvents = Observable.N(lanleViaClicks, lanleViaLogins);
        i.c(lanleViaEvents, "Observable.merge(\n      \u2026t.CHARGE_CARDS)\n        )");
        Observable lanleViaOnIo = RxExtensions.observeOnIo(lanleViaEvents, moreViewModel.schedulers);
        ChargeCardsLoginPredicate lanleViaPredicate = new ChargeCardsLoginPredicate(moreViewModel);
        Observable lanleViaLogged = lanleViaOnIo.G(new LoginPredicateAdapter(lanleViaPredicate));
        i.c(lanleViaLogged, "Observable.merge(\n      \u2026gle(this::loginPredicate)");
        // The first argument picks which destination the shared navigator opens: 0 here, 1 for
        // session history.
        v1.c.l0.a.b(v1.c.n0.a.e(RxExtensions.observeOnUi(lanleViaLogged, moreViewModel.schedulers), new LoginGateNavigator(0, moreViewModel, chargeLocationRouter), null, null, 6), disposables);
        Observable sessionHistoryClicks = view.onSessionHistoryClick().n(moreViewModel.viewComposers.throttleEvents());
        Observable loginResults2 = routerImpl.loginResults;
        ChargeCode chargeCode2 = ChargeCode.SESSION_HISTORY;
        StateMatchFilter filter2 = new StateMatchFilter<>(chargeCode2);
        Objects.requireNonNull(loginResults2);
        // Same filtering as above, keyed on SESSION_HISTORY.
        v1.c.i0.e.e.x sessionHistoryLogins = new v1.c.i0.e.e.x<>(loginResults2, filter2);
        i.c(sessionHistoryLogins, "loginResults\n           \u2026& it.request == request }");
        Observable sessionHistoryEvents = Observable.N(sessionHistoryClicks, sessionHistoryLogins);
        i.c(sessionHistoryEvents, "Observable.merge(\n      \u2026ESSION_HISTORY)\n        )");
        Observable sessionHistoryOnIo = RxExtensions.observeOnIo(sessionHistoryEvents, moreViewModel.schedulers);
        SessionHistoryLoginPredicate sessionHistoryPredicate = new SessionHistoryLoginPredicate(moreViewModel);
        Observable sessionHistoryLogged = sessionHistoryOnIo.G(new LoginPredicateAdapter(sessionHistoryPredicate));
        i.c(sessionHistoryLogged, "Observable.merge(\n      \u2026gle(this::loginPredicate)");
        v1.c.l0.a.b(v1.c.n0.a.e(RxExtensions.observeOnUi(sessionHistoryLogged, moreViewModel.schedulers), new LoginGateNavigator(1, moreViewModel, chargeLocationRouter), null, null, 6), disposables);
        Observable faqLegalClicks = view.onFaqLegalClick().n(moreViewModel.viewComposers.throttleEvents());
        i.c(faqLegalClicks, "view.onFaqLegalClick()\n \u2026mposers.throttleEvents())");
        // The first argument of SideMenuNavigator selects the target: 2 here, 0 for feedback, 1
        // for settings.
        v1.c.l0.a.b(v1.c.n0.a.e(faqLegalClicks, new SideMenuNavigator(2, chargeLocationRouter), null, null, 6), disposables);
        Observable feedbackClicks = view.onFeedbackClick().n(moreViewModel.viewComposers.throttleEvents());
        i.c(feedbackClicks, "view.onFeedbackClick()\n \u2026mposers.throttleEvents())");
        v1.c.l0.a.b(v1.c.n0.a.e(feedbackClicks, new SideMenuNavigator(0, chargeLocationRouter), null, null, 6), disposables);
        Observable settingsClicks = view.onSettingsClick().n(moreViewModel.viewComposers.throttleEvents());
        i.c(settingsClicks, "view.onSettingsClick()\n \u2026mposers.throttleEvents())");
        v1.c.l0.a.b(v1.c.n0.a.e(settingsClicks, new SideMenuNavigator(1, chargeLocationRouter), null, null, 6), disposables);
        Observable logoutClicks = view.onLogoutClick().n(moreViewModel.viewComposers.throttleEvents()).S(moreViewModel.ui);
        i.c(logoutClicks, "view.onLogoutClick()\n   \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(logoutClicks, new LogoutDialogAction(moreViewModel, view), null, null, 6), disposables);
        Observable viewStates = moreViewModel.viewStateCell.S(moreViewModel.ui);
        IsNotFailurePredicate notFailure = IsNotFailurePredicate.INSTANCE;
        // Failure states are dropped before searching, so the charging state handler only sees
        // non-failure states.
        Observable states = new v1.c.i0.e.e.x<>(viewStates, notFailure).F(new StateSearchMapper<>(moreViewModel, view));
        i.c(states, "viewStateCell\n          \u2026p { state }\n            }");
        v1.c.l0.a.b(v1.c.n0.a.e(states, new ChargingStateHandler(chargeLocationRouter), null, null, 6), disposables);
        ChargeActivityCallbacks chargeActivityCallbacks = this.sideNavigationLoginRouter;
        if (chargeActivityCallbacks == null) {
            i.g("sideNavigationLoginRouter");
            throw null;
        }
        MoreViewModel moreViewModel2 = this.viewModel;
        if (moreViewModel2 == null) {
            i.g("viewModel");
            throw null;
        }
        // Attached last, after every stream is subscribed, so login results it triggers find their
        // subscribers in place.
        chargeActivityCallbacks.attach(moreViewModel2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListBindingBase listBindingBase = (ListBindingBase) g.d.a.a.a.x(inflater, "inflater", inflater, R.layout.fragment_more, container, false,
                "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = listBindingBase;
        if (listBindingBase == null) {
            i.g("binding");
            throw null;
        }
        return listBindingBase.f_3;
    }

    @Override
    public void onDestroyView() {
        BaseView sideNavigationView = this.sideNavigationView;
        if (sideNavigationView == null) {
            i.g("sideNavigationView");
            throw null;
        }
        // Released before the base class tears the view down, while the side navigation view is
        // still valid.
        sideNavigationView.release();
        super.onDestroyView();
    }
}

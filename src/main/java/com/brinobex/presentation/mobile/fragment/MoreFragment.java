/*
 * Runs the side menu screen: it connects each menu click stream of a LoginView2 to a handler, most
 * of which navigate through a ChargeLocationRouter, using the activity-scoped MoreViewModel for
 * state and scheduling. onCreateView stores the binding; onActivityCreated builds the injector
 * from it, gets the view model, then sets up every stream and finally attaches the login router
 * callbacks to the view model. User, vehicle and view-state streams deliver to handlers on the ui
 * scheduler, while clicks that need a login are moved to the worker scheduler and go through
 * LoginPredicateFunction before navigation. The charge cards and session history entries also
 * react to the router's chargeRequests with a matching ChargeCode. onDestroyView calls run2 on the
 * view before the base class tears the view down.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.component.ComponentBuilder;
import app.presentation.injection.MoreFragmentInjector;
import app.di.fragment.SideMenuModule;
import app.viewmodel.factory.MapViewModelFactory;
import app.addbankaccount.BaseBindingFragment;
import app.charging.ChargeCode;
import app.charging.ChargeLocationRouter;
import app.charging.result.ChargeSessionScreen;
import app.charging.callback.ChargeActivityCallbacks;
import app.alarm.StartSessionPresenter;
import app.presentation.LoginView2;
import app.presentation.BaseView;
import app.business.details.BarcodeScanAction;
import app.business.details.ChargingStateHandler;
import app.business.details.EvseSelectionHandler2;
import app.business.details.EvseListFetcher;
import app.business.details.EvseSelectionHandler;
import app.business.details.IsNotFailurePredicate;
import app.business.details.Function1Adapter;
import app.business.details.LoginPredicateFunction;
import app.business.details.LogoutDialogAction;
import app.business.details.MapRefreshMapper;
import app.business.details.MoreViewModel;
import app.business.details.QrScannerClickConsumer;
import app.business.details.ReportStateHandler;
import app.business.details.SideMenuTypeInTracker;
import app.business.details.StateMatchFilter;
import app.business.details.StateSearchMapper;
import app.business.details.StationsMapper;
import app.business.details.VehicleActionHandler;
import app.business.details.VehicleScreenNavigator;
import app.ui.binding.ListBindingBase;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import unnamed.LoginGateNavigator;
import unnamed.SideMenuNavigator;

import io.reactivex.disposables.CompositeDisposable;

import x1.m.b.i;

public final class MoreFragment extends BaseBindingFragment {
    /**
     * Set in onCreateView and needed by the injector module; the other fields except viewModel are
     * expected to be set by the inject call in onActivityCreated.
     */
    public ListBindingBase binding;
    public ChargeActivityCallbacks sideNavigationLoginRouter;
    public ChargeLocationRouter sideNavigationRouter;
    public LoginView2 sideNavigationView;
    public MapViewModelFactory viewModelFactory;
    public MoreViewModel viewModel;

    @Override
    public void onCleanup() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built only after onCreateView, because SideMenuModule takes the binding; the null check
        // below stops here otherwise.
        MoreFragmentInjector.Builder builder = (MoreFragmentInjector.Builder) createSubcomponentBuilder(MoreFragment.class);
        ListBindingBase listBindingBase = this.binding;
        if (listBindingBase == null) {
            i.g("binding");
            throw null;
        }
        ((MoreFragmentInjector) builder.module(new SideMenuModule(listBindingBase)).build()).inject(this);
        FragmentActivity activity = getActivity();
        i.b(activity);
        MapViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            i.g("viewModelFactory");
            throw null;
        }
        // Activity scope means the same MoreViewModel, with its relays and schedulers, is shared
        // with other fragments of this activity.
        ViewModel provided = ViewModelProviders.of(activity, viewModelFactory).get(MoreViewModel.class);
        i.c(provided, "ViewModelProviders.of(ac\u2026oreViewModel::class.java)");
        MoreViewModel viewModel = (MoreViewModel) provided;
        this.viewModel = viewModel;
        StartSessionPresenter startSessionPresenter = viewModel.preStartSessionCheck;
        LoginView2 sideNavigationView = this.sideNavigationView;
        if (sideNavigationView == null) {
            i.g("sideNavigationView");
            throw null;
        }
        // Failed pre-start checks are bound to the view's current screen with the fragment's
        // disposables, before any click stream is connected.
        startSessionPresenter.bindFailedChecks(sideNavigationView.currentScreen(), this.disposables);
        MoreViewModel moreViewModel = this.viewModel;
        if (moreViewModel == null) {
            i.g("viewModel");
            throw null;
        }
        LoginView2 view = this.sideNavigationView;
        if (view == null) {
            i.g("sideNavigationView");
            throw null;
        }
        ChargeLocationRouter chargeLocationRouter = this.sideNavigationRouter;
        if (chargeLocationRouter == null) {
            i.g("sideNavigationRouter");
            throw null;
        }
        CompositeDisposable disposables = this.disposables;
        i.d(view, "view");
        i.d(chargeLocationRouter, "router");
        i.d(disposables, "disposable");
        // Because subscribeOn affects the source wherever it appears in the chain, getUser runs on
        // the worker scheduler while ReportStateHandler receives its values on ui.
        v1.c.l0.a.b(v1.c.n0.a.e(moreViewModel.getUser.observable().observeOn(moreViewModel.ui).subscribeOn(moreViewModel.worker),
                new ReportStateHandler(moreViewModel, view), null, null, 6), disposables);
        Observable<MoreViewModel.State2> selectedVehicle = moreViewModel.states.observeOn(moreViewModel.ui);
        i.c(selectedVehicle, "selectedVehicle\n            .observeOn(ui)");
        // Vehicle state changes go to VehicleActionHandler, which gets the view only, not the
        // router.
        v1.c.l0.a.b(v1.c.n0.a.e(selectedVehicle, new VehicleActionHandler(view), null, null, 6), disposables);
        Observable userClicks = view.getOnLoginClicks().compose(moreViewModel.viewComposers.a());
        i.c(userClicks, "view.onUserClick()\n     \u2026mposers.throttleEvents())");
        Observable userClicksOnIo = userClicks.observeOn(moreViewModel.worker);
        LoginPredicateFunction userLoginPredicate = new LoginPredicateFunction(moreViewModel);
        // switchMapSingle starts one login check per click on the worker scheduler and drops an
        // unfinished check when a newer click arrives, so only the latest result is delivered on
        // ui to VehicleScreenNavigator.
        Observable userLogins = userClicksOnIo.switchMapSingle(new Function1Adapter(userLoginPredicate));
        i.c(userLogins, "view.onUserClick()\n     \u2026gle(this::loginPredicate)");
        v1.c.l0.a.b(v1.c.n0.a.e(userLogins.observeOn(moreViewModel.ui), new VehicleScreenNavigator(chargeLocationRouter), null, null, 6), disposables);
        Observable scanClicks = view.getOnRetryClicks().compose(moreViewModel.viewComposers.a());
        QrScannerClickConsumer consumer = new QrScannerClickConsumer<>(moreViewModel);
        // QrScannerClickConsumer sees each scan click before StationsMapper's flatMap; switchMap
        // over BarcodeScanAction then keeps only the latest scan flow, and its results go on ui to
        // EvseSelectionHandler with the view model, view and router.
        Observable scanResults = scanClicks.doOnNext(consumer).flatMap(new StationsMapper<>(moreViewModel))
                .switchMap(new BarcodeScanAction<>(moreViewModel, chargeLocationRouter)).observeOn(moreViewModel.ui);
        i.c(scanResults, "view.onScanEvseIdClick()\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(scanResults, new EvseSelectionHandler(moreViewModel, view, chargeLocationRouter), null, null, 6), disposables);
        // Entering an id follows the same order as scanning: SideMenuTypeInTracker sees the click,
        // MapRefreshMapper's flatMap runs, EvseListFetcher is switched to the latest value, and
        // the result reaches EvseSelectionHandler2 on ui.
        Observable enterResults = view.getOnDismissClicks().compose(moreViewModel.viewComposers.a())
                .doOnNext(new SideMenuTypeInTracker<>(moreViewModel)).flatMap(new MapRefreshMapper<>(moreViewModel))
                .switchMap(new EvseListFetcher<>(moreViewModel, view)).observeOn(moreViewModel.ui);
        i.c(enterResults, "view.onEnterEvseIdClick(\u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(enterResults, new EvseSelectionHandler2(chargeLocationRouter), null, null, 6), disposables);
        Observable lanleViaClicks = view.getOnLinkClicks().compose(moreViewModel.viewComposers.a());
        // Login results are exposed by the router implementation
        ChargeSessionScreen routerImpl = (ChargeSessionScreen) chargeLocationRouter;
        // Reading chargeRequests requires the injected router to be a ChargeSessionScreen; any
        // other ChargeLocationRouter makes this cast throw a ClassCastException.
        Observable loginResults = routerImpl.chargeRequests;
        ChargeCode chargeCode = ChargeCode.CHARGE_CARDS;
        // StateMatchFilter keeps only requests for CHARGE_CARDS, so requests for other entries do
        // not start this flow.
        StateMatchFilter filter = new StateMatchFilter<>(chargeCode);
        Objects.requireNonNull(loginResults);
        Observable lanleViaLogins = loginResults.filter(filter);
        i.c(lanleViaLogins, "loginResults\n           \u2026& it.request == request }");
        // Clicks and matching requests are merged so that either one goes through the same login
        // check and on to a LoginGateNavigator built with 0; the session history block below
        // repeats this with SESSION_HISTORY and 1.
        Observable lanleViaEvents = Observable.merge(lanleViaClicks, lanleViaLogins);
        i.c(lanleViaEvents, "Observable.merge(\n      \u2026t.CHARGE_CARDS)\n        )");
        Observable lanleViaOnIo = lanleViaEvents.observeOn(moreViewModel.worker);
        LoginPredicateFunction lanleViaPredicate = new LoginPredicateFunction(moreViewModel);
        Observable lanleViaLogged = lanleViaOnIo.switchMapSingle(new Function1Adapter(lanleViaPredicate));
        i.c(lanleViaLogged, "Observable.merge(\n      \u2026gle(this::loginPredicate)");
        // Each gated flow uses its own LoginPredicateFunction and switchMapSingle, so a newer
        // event for one entry drops only that entry's pending check.
        v1.c.l0.a.b(v1.c.n0.a.e(lanleViaLogged.observeOn(moreViewModel.ui), new LoginGateNavigator(0, moreViewModel, chargeLocationRouter), null, null, 6), disposables);
        Observable sessionHistoryClicks = view.getOnCancelClicks().compose(moreViewModel.viewComposers.a());
        Observable loginResults2 = routerImpl.chargeRequests;
        ChargeCode chargeCode2 = ChargeCode.SESSION_HISTORY;
        StateMatchFilter filter2 = new StateMatchFilter<>(chargeCode2);
        Objects.requireNonNull(loginResults2);
        Observable sessionHistoryLogins = loginResults2.filter(filter2);
        i.c(sessionHistoryLogins, "loginResults\n           \u2026& it.request == request }");
        Observable sessionHistoryEvents = Observable.merge(sessionHistoryClicks, sessionHistoryLogins);
        i.c(sessionHistoryEvents, "Observable.merge(\n      \u2026ESSION_HISTORY)\n        )");
        Observable sessionHistoryOnIo = sessionHistoryEvents.observeOn(moreViewModel.worker);
        LoginPredicateFunction sessionHistoryPredicate = new LoginPredicateFunction(moreViewModel);
        Observable sessionHistoryLogged = sessionHistoryOnIo.switchMapSingle(new Function1Adapter(sessionHistoryPredicate));
        i.c(sessionHistoryLogged, "Observable.merge(\n      \u2026gle(this::loginPredicate)");
        v1.c.l0.a.b(v1.c.n0.a.e(sessionHistoryLogged.observeOn(moreViewModel.ui), new LoginGateNavigator(1, moreViewModel, chargeLocationRouter), null, null, 6), disposables);
        Observable faqLegalClicks = view.getOnConfirmClicks().compose(moreViewModel.viewComposers.a());
        i.c(faqLegalClicks, "view.onFaqLegalClick()\n \u2026mposers.throttleEvents())");
        // FAQ/legal, feedback and settings clicks go straight to SideMenuNavigator with 2, 0 and
        // 1, with no login check and no scheduler change after the composer.
        v1.c.l0.a.b(v1.c.n0.a.e(faqLegalClicks, new SideMenuNavigator(2, chargeLocationRouter), null, null, 6), disposables);
        Observable feedbackClicks = view.getOnHelpClicks().compose(moreViewModel.viewComposers.a());
        i.c(feedbackClicks, "view.onFeedbackClick()\n \u2026mposers.throttleEvents())");
        v1.c.l0.a.b(v1.c.n0.a.e(feedbackClicks, new SideMenuNavigator(0, chargeLocationRouter), null, null, 6), disposables);
        Observable settingsClicks = view.getOnOkClicks().compose(moreViewModel.viewComposers.a());
        i.c(settingsClicks, "view.onSettingsClick()\n \u2026mposers.throttleEvents())");
        v1.c.l0.a.b(v1.c.n0.a.e(settingsClicks, new SideMenuNavigator(1, chargeLocationRouter), null, null, 6), disposables);
        // Logout clicks are moved to ui before LogoutDialogAction, which gets both the view model
        // and the view.
        Observable logoutClicks = view.getOnCloseClicks().compose(moreViewModel.viewComposers.a()).observeOn(moreViewModel.ui);
        i.c(logoutClicks, "view.onLogoutClick()\n   \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(logoutClicks, new LogoutDialogAction(moreViewModel, view), null, null, 6), disposables);
        Observable viewStates = moreViewModel.stateRelay.observeOn(moreViewModel.ui);
        IsNotFailurePredicate notFailure = IsNotFailurePredicate.INSTANCE;
        // Failure states are dropped first, then flatMapMaybe lets StateSearchMapper give zero or
        // one value per state, so only states it maps reach ChargingStateHandler.
        Observable states = viewStates.filter(notFailure).flatMapMaybe(new StateSearchMapper<>(moreViewModel, view));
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
        // Called last, once every stream has been connected, to attach the login router callbacks
        // to the view model.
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
        return listBindingBase.getRoot();
    }

    @Override
    public void onDestroyView() {
        LoginView2 sideNavigationView = this.sideNavigationView;
        if (sideNavigationView == null) {
            i.g("sideNavigationView");
            throw null;
        }
        // run2 is called on the injected view before super.onDestroyView, while the view still
        // exists.
        sideNavigationView.run2();
        super.onDestroyView();
    }
}

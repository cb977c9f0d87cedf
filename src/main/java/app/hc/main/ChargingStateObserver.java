/*
 * Turns ScreenEvent values from the charging payment flow into app-bar visibility changes and a
 * new ViewState on the fragment's charge point view model. Events fall into four groups: Declined;
 * a set of pending or in-progress events; Idle or Closed; and Approved. Any event outside these
 * groups is ignored. Every group except Declined also reloads charge point data, and Approved also
 * subscribes to the charging-state stream.
 */
package app.hc.main;

import android.view.View;
import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import io.reactivex.Observable;

import app.chargepoint.usecase.Flow;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;
import app.home.chargepoint.viewmodel.ChargePointViewModel;
import app.home.chargepoint.viewmodel.ChargePointViewModel.ViewState;
import app.home.chargepoint.viewmodel.EachLogger;
import app.home.chargepoint.viewmodel.StateUpdateAction;
import app.home.chargepoint.viewmodel.SubscribeLogger;

import v1.c.n0.a;
import x1.m.b.i;

public final class ChargingStateObserver<T> implements Observer {
    public final HCMyChargePointFragment fragment;

    public ChargingStateObserver(HCMyChargePointFragment hCMyChargePointFragment) {
        this.fragment = hCMyChargePointFragment;
    }

    @Override
    public void onChanged(Object value) {
        ScreenEvent screenEvent2 = (ScreenEvent) value;
        if (i.a(screenEvent2, ScreenEvent.Submission.Declined.INSTANCE)) {
            // An AppBarShower with mode 0 is posted on the app bar to run 2000 ms later, while the
            // state goes back to IdleState at once.
            HCMyChargePointFragment.getBinding(this.fragment).appBar.postDelayed(new unnamed.AppBarShower(0, this), 2000);
            HCMyChargePointFragment.getViewModel(this.fragment).setViewState(ViewState.IdleState.INSTANCE);
        } else if (i.a(screenEvent2, ScreenEvent.Submission.Pending.INSTANCE) || i.a(screenEvent2, ScreenEvent.Loading.Busy.INSTANCE) || i.a(screenEvent2, ScreenEvent.Dismissed.INSTANCE) || i.a(screenEvent2, ScreenEvent.Refreshing.INSTANCE) || i.a(screenEvent2, ScreenEvent.Started.INSTANCE)) {
            View appBarLayout = HCMyChargePointFragment.getBinding(this.fragment).appBar;
            i.c(appBarLayout, "binding.appBar");
            // 4 is View.INVISIBLE: the app bar is hidden but keeps its layout space. These events
            // give StoppedFailedAction, while Idle and Closed below give StoppedAction.
            appBarLayout.setVisibility(4);
            HCMyChargePointFragment.getViewModel(this.fragment).setViewState(ViewState.ChargingAction.ChargingActionStopped.StoppedFailedAction.INSTANCE);
            HCMyChargePointFragment.getViewModel(this.fragment).loadCpData();
        } else if (i.a(screenEvent2, ScreenEvent.Loading.Idle.INSTANCE) || i.a(screenEvent2, ScreenEvent.Closed.INSTANCE)) {
            View appBarLayout2 = HCMyChargePointFragment.getBinding(this.fragment).appBar;
            i.c(appBarLayout2, "binding.appBar");
            appBarLayout2.setVisibility(4);
            HCMyChargePointFragment.getViewModel(this.fragment).setViewState(ViewState.ChargingAction.ChargingActionStopped.StoppedAction.INSTANCE);
            HCMyChargePointFragment.getViewModel(this.fragment).loadCpData();
        } else if (i.a(screenEvent2, ScreenEvent.Submission.Approved.INSTANCE)) {
            // Same delayed post as for Declined but with mode 1, and the state is cleared to
            // ChargingActionNone.
            HCMyChargePointFragment.getBinding(this.fragment).appBar.postDelayed(new unnamed.AppBarShower(1, this), 2000);
            HCMyChargePointFragment.getViewModel(this.fragment).setViewState(ViewState.ChargingAction.ChargingActionNone.INSTANCE);
            ChargePointViewModel viewModel = HCMyChargePointFragment.getViewModel(this.fragment);
            // The charging-state use case is subscribed on the view model's worker scheduler and
            // delivers on its ui scheduler. The subscription and each notification are logged
            // through SubscribeLogger and EachLogger.
            Observable<Flow.FlowState> observable = viewModel.chargingStateUseCase.invoke().subscribeOn(viewModel.worker).observeOn(viewModel.ui)
                    .doOnSubscribe(new SubscribeLogger<>(viewModel)).doOnEach(new EachLogger<>(viewModel));
            i.c(observable, "chargingState.invoke()\n \u2026nEach $it\")\n            }");
            v1.c.l0.a.b(a.e(observable, new StateUpdateAction(viewModel), null, null, 6), viewModel.disposables);
            // Charge point data is reloaded only after the charging-state subscription is set up.
            HCMyChargePointFragment.getViewModel(this.fragment).loadCpData();
        }
    }
}

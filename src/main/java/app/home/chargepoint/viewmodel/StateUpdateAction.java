/*
 * Handles each Flow.FlowState for ChargePointViewModel: it stores the state in
 * currentChargingState, then posts to viewState the view state that toViewState builds from it.
 */
package app.home.chargepoint.viewmodel;

import app.chargepoint.usecase.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateUpdateAction extends Lambda<Unit> implements Function1<Flow.FlowState, Unit> {

    public final ChargePointViewModel viewModel;

    @Override
    public Unit invoke(Flow.FlowState obj) {
        Flow.FlowState it = (Flow.FlowState) obj;
        ChargePointViewModel viewModel = this.viewModel;
        // The state is stored before posting, so code that reads currentChargingState after this
        // call sees the state the posted view state came from.
        viewModel.currentChargingState = it;
        androidx.lifecycle.MutableLiveData<ChargePointViewModel.ViewState> viewState = viewModel.viewState;
        x1.m.b.i.c(it, "it");
        // Posts the value, so it reaches observers on the main thread.
        viewState.postValue(viewModel.toViewState(it));
        return Unit.INSTANCE;
    }

    public StateUpdateAction(ChargePointViewModel chargePointViewModel) {
        super(1);
        this.viewModel = chargePointViewModel;
    }
}

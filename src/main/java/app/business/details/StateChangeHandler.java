/*
 * Reacts to a Toggle result in the add-account flow. On sets LOADING and posts the held
 * destination as a navigation event. Off sets FAILURE and posts a Ping on the register-error
 * LiveData. Any other Toggle subtype throws before any state or event changes.
 */
package app.business.details;

import androidx.annotation.NonNull;

import com.brinobex.presentation.mobile.viewmodel.State;

import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import app.account.Toggle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateChangeHandler extends Lambda<Unit> implements Function1<Toggle, Unit> {
  public final AddAccountViewModel viewModel;
  public final ActionViewModel stateHolder;
  public final StateHolder.ScreenState destination;

  public StateChangeHandler(
      final AddAccountViewModel viewModel,
      final ActionViewModel stateHolder,
      final StateHolder.ScreenState destination) {
    super(1);
    this.viewModel = viewModel;
    this.stateHolder = stateHolder;
    this.destination = destination;
  }

  @NonNull
  @Override
  public Unit invoke(@NonNull final Toggle action) {
    // The message names the parameter "it", which is what a null failure reports.
    Intrinsics.checkNotNullParameter(action, "it");
    final boolean success = action instanceof Toggle.On;
    final State state;
    if (success) {
      state = StatefulViewModel.States.LOADING;
    } else if (action instanceof Toggle.Off) {
      state = StatefulViewModel.States.FAILURE;
    } else {
      throw new NoWhenBranchMatchedException();
    }
    stateHolder.setState(state);
    if (success) {
      // The destination is fixed when the handler is built, so each instance always navigates to
      // the same screen state.
      viewModel.getNavigationEvents().postValue(destination);
    } else if (action instanceof Toggle.Off) {
      viewModel.getRegisterError().postValue(StateHolder.Signal.Ping.INSTANCE);
    }
    return Unit.INSTANCE;
  }
}

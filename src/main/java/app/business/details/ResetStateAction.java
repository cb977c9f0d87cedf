/*
 * No-argument action that sets the held ActionViewModel back to IDLE each time it runs. Repeated
 * calls simply set IDLE again.
 */
package app.business.details;

import androidx.annotation.NonNull;

import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda<Unit> implements Function0<Unit> {
  public final ActionViewModel state;

  public ResetStateAction(final ActionViewModel state) {
    super(0);
    this.state = state;
  }

  @NonNull
  @Override
  public Unit invoke() {
    state.setState(StatefulViewModel.States.IDLE);
    return Unit.INSTANCE;
  }
}

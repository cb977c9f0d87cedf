/*
 * Kotlin one-argument lambda that ignores the result state it receives and acknowledges the held
 * handler.
 */
package app.addbankaccount;

import app.charging.Acknowledgeable;
import app.presentation.ResultPresenter.ResultState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissActionHandler extends Lambda<Unit> implements Function1<ResultState, Unit> {
  public final Acknowledgeable dismissHandler;

  public DismissActionHandler(Acknowledgeable handler) {
    // Arity 1, matching the single-parameter Function1 it implements.
    super(1);
    dismissHandler = handler;
  }

  @Override
  public Unit invoke(ResultState state) {
    dismissHandler.acknowledge();
    return Unit.INSTANCE;
  }
}

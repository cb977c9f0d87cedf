/*
 * Maps the stored explained flag to the matching presenter call that starts the setup screen, so a
 * stream of flags becomes a stream of what those presenter methods return.
 */
package app.vehicle.filter;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chooses what the setup screen shows first: the model list when adding a vehicle was already
 * explained, otherwise the explanation followed by the list.
 */
public final class ExplainedStateMapper<T, R> implements Function {
  public final SetupVehiclePresenter presenter;

  public ExplainedStateMapper(SetupVehiclePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object apply(Object o) {
    // Any input that is not a Boolean throws ClassCastException; a null input passes the cast and
    // fails the check below.
    Boolean explained = (Boolean) o;
    Intrinsics.checkParameterIsNotNull(explained, "explained");
    return explained ? this.presenter.showVehicleModels() : this.presenter.explainThenShowList();
  }
}

/*
 * Treats any Throwable the same way as ReportsResultHandler treats a missing charge point: the
 * view model's report state becomes Retrying. The error itself is only null-checked.
 */
package app.business.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On an error, moves the report state to retrying
 */
public final class ResetOnErrorHandler extends Lambda<Unit> implements
    Function1<Throwable, Unit> {
  public final ChargeFeedbackViewModel viewModel;

  @Override
  public Unit invoke(final Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
    ChargeFeedbackViewModel.updateReportState(viewModel,
        ReportSubmitState.InProgress.Retrying.INSTANCE);
    return Unit.INSTANCE;
  }

  public ResetOnErrorHandler(final ChargeFeedbackViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}

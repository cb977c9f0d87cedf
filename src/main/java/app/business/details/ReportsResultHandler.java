/*
 * Callback for a ChargePointResult in the report flow. ChargePointFound posts a submission state,
 * and ChargePointMissing sets Retrying through the view model's updateReportState helper. Any
 * other result throws.
 */
package app.business.details;

import androidx.annotation.NonNull;

import com.brinobex.presentation.reports.ChargePointReports;

import app.account.ChargePointResolver;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Updates the report state according to the charge point result
 */
public final class ReportsResultHandler extends Lambda<Unit> implements
    Function1<ChargePointResolver.ChargePointResult, Unit> {
  public final ChargeFeedbackViewModel viewModel;
  public final ReportSubmitState.ReportSubmission pendingState;
  public final ChargePointReports reports;

  public ReportsResultHandler(final ChargeFeedbackViewModel viewModel,
      final ReportSubmitState.ReportSubmission pendingState,
      final ChargePointReports reports) {
    super(1);
    this.viewModel = viewModel;
    this.pendingState = pendingState;
    this.reports = reports;
  }

  @NonNull
  @Override
  public Unit invoke(@NonNull final ChargePointResolver.ChargePointResult r) {
    // Results are matched by equality against the singleton instances, not by type.
    if (Intrinsics.areEqual(r, ChargePointResolver.ChargePointResult.ChargePointFound.INSTANCE)) {
      // A null pendingState falls back to a new Submitted built from the held reports. A non-null
      // one is posted unchanged.
      viewModel.state.postValue(
          pendingState == null
              ? new ReportSubmitState.ReportSubmission.Submitted(reports)
              : pendingState
      );
    } else {
      if (!Intrinsics.areEqual(r, ChargePointResolver.ChargePointResult.ChargePointMissing.INSTANCE)) {
        // Anything that is neither singleton throws, so a new result value must be handled here
        // first.
        throw new NoWhenBranchMatchedException();
      }
      // The retry path goes through the static helper, while the found path posts to state
      // directly.
      ChargeFeedbackViewModel.updateReportState(viewModel,
          ReportSubmitState.InProgress.Retrying.INSTANCE);
    }
    return Unit.INSTANCE;
  }
}

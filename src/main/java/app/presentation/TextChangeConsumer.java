/*
 * Handles text edits for a free-text report. It stores each new text on ReportFlowPresenter and
 * emits Dismissed or a JustText outcome on the presenter's events. The choice depends on whether
 * the JustText description requires one.
 */
package app.presentation;

import com.brinobex.presentation.reports.ChargePointReports;
import io.reactivex.functions.Consumer;

public final class TextChangeConsumer<T> implements Consumer {
    public final ChargePointReports.JustText description;
    public final ReportFlowPresenter presenter;

    public TextChangeConsumer(ReportFlowPresenter reportFlowPresenter, ChargePointReports.JustText justText) {
        this.presenter = reportFlowPresenter;
        this.description = justText;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        ReportFlowPresenter reportFlowPresenter = this.presenter;
        x1.m.b.i.c(str, "it");
        // Stored before the check, so both the emitted outcome and later readers of currentText
        // see this edit.
        reportFlowPresenter.currentText = str;
        // A required description that is still empty dismisses the outcome
        if (this.description.getMustHaveDescription() && this.presenter.currentText.length() == 0) {
            this.presenter.events.accept(ReportFlow.SubReportValidation.Dismissed.INSTANCE);
        } else {
            ReportFlowPresenter reportFlowPresenter2 = this.presenter;
            reportFlowPresenter2.events.accept(new ReportFlow.SubReportValidation.ReportOutcome.JustText(reportFlowPresenter2.currentText));
        }
    }
}

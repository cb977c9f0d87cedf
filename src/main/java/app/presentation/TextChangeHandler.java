/*
 * Handles text edits for a multi-option report. It always stores the text on ReportFlowPresenter
 * and, when an option is current, re-emits a MultiOption outcome pairing that text with the
 * option's report data.
 */
package app.presentation;

import app.charging.items.ReportItem;

import com.brinobex.presentation.reports.ChargePointReports;
import io.reactivex.functions.Consumer;

public final class TextChangeHandler<T> implements Consumer {
    public final ReportFlowPresenter presenter;

    public TextChangeHandler(ReportFlowPresenter reportFlowPresenter) {
        this.presenter = reportFlowPresenter;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        ReportFlowPresenter reportFlowPresenter = this.presenter;
        x1.m.b.i.c(str, "it");
        reportFlowPresenter.currentText = str;
        // With no current item, or one lacking report data, the text is only stored, and
        // ReportDataSelector pairs it with the data once an item is chosen.
        ReportItem reportItem = this.presenter.currentPresenter;
        if (reportItem != null) {
            ChargePointReports.ReportData reportData = reportItem.reportData;
            if (reportData != null) {
                ReportFlowPresenter reportFlowPresenter2 = this.presenter;
                reportFlowPresenter2.events.accept(new ReportFlow.SubReportValidation.ReportOutcome.MultiOption(reportFlowPresenter2.currentText, reportData));
            }
        }
    }
}

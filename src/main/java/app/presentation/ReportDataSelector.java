/*
 * Marks a chosen report's list item as selected for ReportFlowPresenter. It scans the presenter's
 * items for the first ReportItem whose reportData matches the received data, then moves the
 * selected flag from the old current item to it. It stores the item as currentPresenter and emits
 * a MultiOption outcome pairing currentText with that data. It reads and writes the presenter's
 * items, currentPresenter, currentText and events directly.
 */
package app.presentation;

import app.ui.sections.RecyclerItem;
import app.charging.items.ReportItem;

import com.brinobex.presentation.reports.ChargePointReports;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public final class ReportDataSelector<T> implements Consumer {
    public final ReportFlowPresenter presenter;

    public ReportDataSelector(ReportFlowPresenter reportFlowPresenter) {
        this.presenter = reportFlowPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Object match;
        ChargePointReports.ReportData reportData = (ChargePointReports.ReportData) obj;
        Iterator<RecyclerItem> it = this.presenter.items.iterator();
        // Find the report item that holds the chosen report data
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (match instanceof ReportItem && x1.m.b.i.a(((ReportItem) match).reportData, reportData)) {
                break;
            }
        }
        // When the scan runs out, match is null. An unmatched report data then changes no flag and
        // emits nothing.
        ReportItem item = (ReportItem) (!(match instanceof ReportItem) ? null : match);
        if (item != null) {
            item.selected = true;
            item.refresh(42);
            // The old item is read before currentPresenter is overwritten below; reading it after
            // would lose the reference needed to clear its flag.
            ReportItem previous = this.presenter.currentPresenter;
            if (previous != null) {
                previous.selected = false;
                previous.refresh(42);
            }
            ReportFlowPresenter reportFlowPresenter = this.presenter;
            reportFlowPresenter.currentPresenter = item;
            reportFlowPresenter.events.accept(new ReportFlow.SubReportValidation.ReportOutcome.MultiOption(reportFlowPresenter.currentText, item.reportData));
        }
    }
}

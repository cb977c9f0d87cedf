/*
 * Source of report data, offering a reports stream and a command to clear them.
 */
package app.presentation;

import com.brinobex.presentation.reports.ChargePointReports;

import io.reactivex.Observable;

public interface ReportsSource {
    Observable<ChargePointReports> loadReports();

    void clearReports();
}

/*
 * Search view contract that emits selected ReportMissingVehicleVm items and lets callers set or
 * clear the query.
 */
package app.presentation;

import app.charging.items.ReportMissingVehicleVm;
import io.reactivex.Observable;

public interface SearchContract extends BaseView {
    Observable<ReportMissingVehicleVm> selections();

    void clearSearch();

    void setQuery(String str);
}

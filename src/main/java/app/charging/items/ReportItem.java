/*
 * Models one radio-button row for a report option, holding its label, checked state and report
 * data. The label is resolved from the report's text resource when the item is built. setChecked
 * stores the state and notifies data binding so the bound row updates. isReport lets callers find
 * the row for a given option by equality on its report data.
 */
package app.charging.items;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.reports.ChargePointReports;

import io.reactivex.Observable;

import app.ui.sections.RecyclerItem;

public final class ReportItem extends BaseObservable implements RecyclerItem {

    public boolean selected;

    public final Context context;

    public final ChargePointReports.ReportData reportData;

    /**
     * Mutable, but assigning it sends no change notification by itself.
     */
    public String label;

    public final PublishRelay<ChargePointReports.ReportData> reportRelay;

    public final Observable<ChargePointReports.ReportData> reportChanges;

    public ReportItem(Context context, ChargePointReports.ReportData reportData) {
        this.context = context;
        this.reportData = reportData;
        String string = this.context.getString(this.reportData.getTextId());
        this.label = string;
        PublishRelay<ChargePointReports.ReportData> relay = PublishRelay.create();
        this.reportRelay = relay;
        this.reportChanges = this.reportRelay;
    }

    @Override
    public int getViewType() {
        return R.layout.item_radio_button;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    public boolean isChecked() {
        return selected;
    }

    /**
     * Sets the checked state and tells the bound row (field 42 is the checked state).
     */
    public void setChecked(boolean checked) {
        selected = checked;
        refresh(42);
    }

    /**
     * Forwards any field id to notifyPropertyChanged, so a caller can refresh a single bound
     * property.
     */
    public void refresh(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /**
     * Whether this row stands for the given report option.
     */
    public boolean isReport(ChargePointReports.ReportData data) {
        // reportData cannot be null here, because the constructor already called getTextId on it.
        return reportData.equals(data);
    }
}

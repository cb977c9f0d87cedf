/*
 * Models a tappable row for one charge point issue type, shown as a button with the report's label
 * and a right arrow. The label comes from the report's text resource and is resolved once in the
 * constructor. Performing the row's action pushes its report onto actionRelay, and subscribers
 * read that through actions.
 */
package app.charging.items;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.reports.ChargePointReports;
import com.brinobex.ui_components.views.TextImageRightButton;

import io.reactivex.Observable;

import java.util.Objects;

import app.ui.components.action.Action;
import app.ui.sections.RecyclerItem;

public final class IssueTypeItem extends BaseObservable implements RecyclerItem, Action {

    public final Context context;

    public final ChargePointReports report;

    public final PublishRelay<ChargePointReports> actionRelay;

    public final Observable<ChargePointReports> actions;

    public final TextImageRightButton.TextImageRight rightButtonModel;

    public IssueTypeItem(Context context, ChargePointReports chargePointReports) {
        this.context = context;
        this.report = chargePointReports;
        // Resolved once here, so the label keeps this text for the item's lifetime.
        String string = context.getString(chargePointReports.getData().getTextId());
        Drawable drawable = context.getDrawable(R.drawable.ic_arrow_right);

        // Throws NullPointerException if the arrow drawable cannot be loaded, before the button
        // model is built.
        Objects.requireNonNull(drawable);
        rightButtonModel = new TextImageRightButton.TextImageRight(string, drawable);
        PublishRelay<ChargePointReports> relay = PublishRelay.create();
        actionRelay = relay;
        actions = actionRelay;
    }

    @Override
    public void perform() {
        // Emits the same report on every call. The relay does not replay, so only current
        // subscribers receive it.
        actionRelay.accept(report);
    }

    @Override
    public int getViewType() {
        return R.layout.item_charge_point_issue_type;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }
}

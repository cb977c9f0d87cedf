/*
 * A reset-filters row that is also its own Action: perform pushes one Unit into the click relay,
 * which is exposed read-only as clicks. It also carries an observable checked flag that starts
 * false, and it keeps the context it was built with.
 */
package app.charging.items;

import android.content.Context;
import android.util.TypedValue;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.components.action.Action;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class ResetFilterVm extends androidx.databinding.BaseObservable implements RecyclerItem, Action {
    public final androidx.databinding.ObservableBoolean checkedState;
    public final Context context;
    public final PublishRelay<Unit> clickRelay;
    public final Observable<Unit> clicks;

    @Override // app.action.Action
    public void perform() {
        // Each perform call yields one emission on clicks. An event sent while there is no
        // subscriber is not replayed.
        this.clickRelay.accept(Unit.INSTANCE);
    }

    @Override // app.ui.sections.RecyclerItem
    public int getViewType() {
        return R.layout.item_reset_filter;
    }

    @Override // app.ui.sections.RecyclerItem
    public boolean isDraggable() {
        return true;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getBottomMargin() {
        // Only the bottom margin is given a specific dimension; the top keeps do_not_override.
        return R.dimen.padding_20;
    }

    public ResetFilterVm(Context context) {
        x1.m.b.i.d(context, "context");
        this.context = context;
        x1.m.b.i.d(context, "context");
        // the resolved highlight colour is not used further
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.content_highlight_color, typedValue, true);
        // Starts unchecked. Because it is an ObservableBoolean, later changes notify the views
        // bound to it.
        this.checkedState = new androidx.databinding.ObservableBoolean(false);
        PublishRelay<Unit> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Unit>()");
        this.clickRelay = create;
        this.clicks = create;
    }
}

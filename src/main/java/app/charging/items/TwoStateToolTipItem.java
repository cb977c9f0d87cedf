/*
 * Tool-tip row with a title, an optional subtitle and a selected flag. setSelected stores the
 * flag, pushes it onto selectedRelay and then notifies data binding. selectionChanges derives a
 * stream from that relay that skips the first value and drops repeats. isDraggable follows
 * dismissable.
 */
package app.charging.items;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.TwoStateToolTipView;

import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

public final class TwoStateToolTipItem extends androidx.databinding.BaseObservable implements RecyclerItem, TwoStateToolTipView.ToolTipSelectionAction
{
    public final Observable<Boolean> selectionChanges;
    public final PublishRelay<Boolean> selectedRelay;
    public final String title;
    public final String subtitle;
    public final boolean dismissable;
    
    public boolean selected;
    
    @Override
    public boolean isDraggable() {
        return this.dismissable;
    }
    
    public final void setSelected(final boolean selected) {
        this.selected = selected;
        this.selectedRelay.accept(Boolean.valueOf(selected));
        // The property notification comes after the relay push, so relay subscribers have already
        // seen the new value when the layout is told to refresh.
        this.notifyPropertyChanged(65);
    }

    @Override
    public int getViewType() {
        return R.layout.item_two_state_tool_tip;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }
    
    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }
    
    public TwoStateToolTipItem(final String title, final String subtitle, final boolean dismissable) {
        x1.m.b.i.d(title, "title");
        this.title = title;
        this.subtitle = subtitle;
        this.dismissable = dismissable;
        final PublishRelay<Boolean> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Boolean>()");
        this.selectedRelay = create;
        // skip(1) applies to each subscription, and a PublishRelay replays nothing, so each
        // subscriber loses the first value it would have seen. For example, setSelected(false),
        // then true, then true, then false gives true and then false.
        final Observable<Boolean> distinctUntilChanged = this.selectedRelay.skip(1L).distinctUntilChanged();
        x1.m.b.i.c(distinctUntilChanged, "_onSelected.skip(1)\n    \u2026  .distinctUntilChanged()");
        this.selectionChanges = distinctUntilChanged;
    }
}

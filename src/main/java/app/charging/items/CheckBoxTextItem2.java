/*
 * Data-bound recycler row with a text label and a checkbox. It tracks a checked state and a
 * separate selected state, each alongside its initial value. The ViewHolder binds the item, writes
 * the text and wires two listeners. CheckedChangeListener copies each checkbox change into the
 * item and emits it on changeRelay. CheckBoxToggleListener lets a tap on the container flip the
 * checkbox, which fires that same listener. BulkToggleAction and CheckedPairAction call
 * setSelected on this item.
 */
package app.charging.items;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.CheckableRowBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

public final class CheckBoxTextItem2 extends androidx.databinding.BaseObservable implements RecyclerItem {

    @Override
    public int getViewType() {
        return R.layout.item_hc_filter_all_check_box_text;
    }

    public String text;

    /**
     * Written directly by listeners and actions, which raise their own change notification
     * afterwards.
     */
    public boolean checked;

    /**
     * The initial fields keep the constructor's values; only checked and selected change later.
     */
    public boolean initialChecked;

    public boolean initialSelected;

    public boolean selected;

    /**
     * Raises a property change so bound views refresh; assigning selected directly does not.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(22);
    }

    public final PublishRelay<Boolean> changeRelay;

    public final Observable<Boolean> changes;

    @Override
    public boolean isDraggable() {
        return false;
    }

    public CheckBoxTextItem2(String text, boolean isChecked, boolean isSelected) {
        x1.m.b.i.d(text, "text");
        this.text = text;
        this.initialChecked = isChecked;
        this.initialSelected = isSelected;
        this.checked = isChecked;
        this.selected = isSelected;

        PublishRelay<Boolean> relay = PublishRelay.create();
        x1.m.b.i.c(relay, "PublishRelay.create<Boolean>()");
        this.changeRelay = relay;
        // The relay is exposed as an Observable, so subscribers can only listen.
        this.changes = changeRelay;
    }

    public static final class ViewHolder extends ItemViewHolder {
        public final CheckableRowBinding binding;

        public ViewHolder(View androidView) {
            super(androidView);
            x1.m.b.i.d(androidView, "androidView");
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
            x1.m.b.i.b(viewDataBinding);
            this.binding = (CheckableRowBinding) viewDataBinding;
        }

        @Override
        public void bind(RecyclerItem item) {
            CheckBoxTextItem2 checkableRowItem = (CheckBoxTextItem2) item;
            x1.m.b.i.d(checkableRowItem, "item");
            binding.setState(checkableRowItem);
            TextView textView = binding.txtType;
            x1.m.b.i.c(textView, "binding.txtType");
            textView.setText(checkableRowItem.text);

            // Listeners are replaced on every bind, so a recycled holder reports to the item it
            // now shows.
            binding.checkbox.setOnCheckedChangeListener(new CheckedChangeListener(checkableRowItem));
            // Container taps go through the checkbox rather than the item, so both paths end in
            // CheckedChangeListener.
            binding.container.setOnClickListener(new CheckBoxToggleListener(this));
        }
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.padding_20;
    }

    public static final class Factory implements ItemViewHolderFactory<CheckBoxTextItem2> {
        @Override
        public ItemViewHolder<CheckBoxTextItem2> createViewHolder(View androidView) {
            x1.m.b.i.d(androidView, "androidView");
            return new ViewHolder(androidView);
        }
    }
}

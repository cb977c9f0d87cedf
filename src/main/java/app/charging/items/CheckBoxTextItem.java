/*
 * Models a list row that holds a label and a checkbox, and reports each check change together with
 * the row's text. The holder binds the item and sets the label. It installs a CheckedListener on
 * the checkbox and a CheckBoxClickListener on the whole row, so a tap anywhere toggles the box. A
 * toggle updates checked, notifies data binding and pushes (isChecked, text) on changeRelay, which
 * subscribers read through changes.
 */
package app.charging.items;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.CheckBoxRowBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.Pair;

public final class CheckBoxTextItem extends BaseObservable implements RecyclerItem {

    public final int marginDimen;

    public String text;

    public boolean initiallyChecked;

    public boolean initiallyEnabled;

    public boolean enabled;

    public boolean checked;


    /**
     * A PublishRelay does not replay, so a subscriber only sees changes made after it subscribes.
     */
    public final PublishRelay<Pair<Boolean, String>> changeRelay = PublishRelay.create();

    /**
     * Read-only view of changeRelay, so outside code can observe but not emit.
     */
    public final Observable<Pair<Boolean, String>> changes = changeRelay;

    /**
     * Bit value 2 is never tested, so text is always kept as passed. Example: mask 9 (1 | 8)
     * resets marginDimen to do_not_override and initiallyEnabled to true, and keeps
     * initiallyChecked as given.
     */
    public CheckBoxTextItem(int marginDimen, String text, boolean initiallyChecked, boolean initiallyEnabled,
            int defaultsMask) {
        // each set bit of defaultsMask replaces one argument with its default
        if ((defaultsMask & 1) != 0) {
            marginDimen = R.dimen.do_not_override;
        }
        if ((defaultsMask & 4) != 0) {
            initiallyChecked = false;
        }
        if ((defaultsMask & 8) != 0) {
            initiallyEnabled = true;
        }
        this.marginDimen = marginDimen;
        this.text = text;
        this.initiallyChecked = initiallyChecked;
        this.initiallyEnabled = initiallyEnabled;
        // enabled and checked hold the live state, while the initial fields keep the starting
        // values.
        enabled = initiallyEnabled;
        checked = initiallyChecked;
    }

    @Override
    public int getBottomMargin() {
        return marginDimen;
    }

    public static final class ViewHolder extends ItemViewHolder {
        public final CheckBoxRowBinding binding;

        public ViewHolder(View androidView) {
            super(androidView);
            ViewDataBinding dataBinding = DataBindingUtil.bind(androidView);
            // Fails at once with NullPointerException if the view has no data-binding layout,
            // instead of casting null.
            Objects.requireNonNull(dataBinding);
            binding = (CheckBoxRowBinding) dataBinding;
        }

        @Override
        public void bind(RecyclerItem likeModelItem) {
            CheckBoxTextItem item = (CheckBoxTextItem) likeModelItem;
            binding.setItem(item);
            TextView textView = binding.txtType;
            textView.setText(item.text);
            // A new listener is made on each bind, so a recycled row reports to the item it
            // currently shows.
            binding.checkbox.setOnCheckedChangeListener(new CheckedListener(item));
            binding.root.setOnClickListener(new CheckBoxClickListener(this));
        }
    }

    public static final class Factory implements ItemViewHolderFactory<CheckBoxTextItem> {
        @Override
        public ItemViewHolder<CheckBoxTextItem> createViewHolder(View androidView) {
            return new ViewHolder(androidView);
        }
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_check_box_text;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.padding_20;
    }
}

/*
 * A two-line recycler row that shows a label and an optional value as spannable text. When linkify
 * is set, the constructor adds link spans to both texts once, and each bind turns on link-tap
 * handling in both text views; otherwise bind clears that handling. The top margin comes from a
 * dimension resource supplied by the caller.
 */
package app.charging.items;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.ui.binding.SpannableBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public final class LabelValueVm extends BaseRecyclerItem {
    public final SpannableString label;
    /**
     * May be null. The constructor checks only the label, and only a non-null value gets
     * linkified.
     */
    public final SpannableString value;
    /**
     * The dimension resource id that getTopMargin returns.
     */
    public final int paddingResId;
    public final boolean linkify;

    public static final class LabelValueFactory implements ItemViewHolderFactory<LabelValueVm> {
        @Override // app.ui.sections.ItemViewHolderFactory
        public ItemViewHolder<LabelValueVm> createViewHolder(View view) {
            x1.m.b.i.d(view, "androidView");
            return new LabelValueViewHolder(view);

        }
    }

    public static final class LabelValueViewHolder extends ItemViewHolder<LabelValueVm> {
        public final SpannableBinding binding;

        public LabelValueViewHolder(View view) {
            super(view);
            x1.m.b.i.d(view, "androidView");
            ViewDataBinding dataBinding = DataBindingUtil.bind(view);
            x1.m.b.i.b(dataBinding);
            this.binding = (SpannableBinding) dataBinding;

        }

        @Override
        public void bind(LabelValueVm labelValueVm) {
            x1.m.b.i.d(labelValueVm, "item");
            // Both branches set the movement method because holders are recycled. Without the
            // reset to null, a view last bound to a linkified row would keep handling link taps.
            if (labelValueVm.linkify) {
                TextView labelView = this.binding.labelTextView;
                x1.m.b.i.c(labelView, "binding.labelTextView");
                // LinkMovementMethod is what makes the link spans respond to taps.
                labelView.setMovementMethod(LinkMovementMethod.getInstance());
                TextView valueView = this.binding.valueTextView;
                x1.m.b.i.c(valueView, "binding.valueTextView");
                valueView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                TextView labelView = this.binding.labelTextView;
                x1.m.b.i.c(labelView, "binding.labelTextView");
                labelView.setMovementMethod(null);
                TextView valueView = this.binding.valueTextView;
                x1.m.b.i.c(valueView, "binding.valueTextView");
                valueView.setMovementMethod(null);

            }
            this.binding.setPrimaryText(labelValueVm.label);
            this.binding.setSecondaryText(labelValueVm.value);
        }
    }

    @Override // app.ui.sections.RecyclerItem
    public int getViewType() {
        return R.layout.item_row_1;
    }

    @Override // app.ui.sections.RecyclerItem
    public boolean isDraggable() {
        return false;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getTopMargin() {
        return this.paddingResId;
    }

    public LabelValueVm(SpannableString label, SpannableString value, int paddingResId, boolean linkify) {
        x1.m.b.i.d(label, "label");
        this.label = label;
        this.value = value;
        this.paddingResId = paddingResId;
        this.linkify = linkify;
        if (this.linkify) {
            // addLinks edits the passed SpannableString in place, so the caller's object also
            // gains the spans. Running it here does it once per item instead of on every bind.
            Linkify.addLinks(label, 15);
            if (value != null) {
                Linkify.addLinks(value, 15);
            }
        }
    }
}

/*
 * Tariff row with an optional icon, a title and a subtitle, bound through TitledIconBinding. The
 * mutable iconRes decides at bind time whether the icon is shown. The paddingBottom value is
 * returned as the top margin, and the bottom margin comes from BaseRecyclerItem.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.ui.binding.TitledIconBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public class TariffsRowItem extends BaseRecyclerItem {
    public final String title;
    public int iconRes;
    public final String subtitle;
    public final int paddingBottom;

    public TariffsRowItem(int iconRes, String title, String subtitle, int paddingBottom) {
        this.title = title;
        this.subtitle = subtitle;
        this.paddingBottom = paddingBottom;
        this.iconRes = iconRes;
    }

    @Override
    public int getViewType() {
        return R.layout.item_tariffs_row;
    }

    @Override
    public int getTopMargin() {
        return this.paddingBottom;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    public static class Factory implements ItemViewHolderFactory<TariffsRowItem> {
        @Override
        public ItemViewHolder<TariffsRowItem> createViewHolder(View v) {
            return new ViewHolder(v);
        }
    }

    public static class ViewHolder extends ItemViewHolder {
        public TitledIconBinding binding;

        public ViewHolder(View v) {
            super(v);
            // There is no null check here, so a view without a binding surfaces as a
            // NullPointerException in bind.
            binding = (TitledIconBinding) DataBindingUtil.bind(v);
        }

        @Override
        public void bind(RecyclerItem item) {
            TariffsRowItem tariffsItem = (TariffsRowItem) item;

            // Visibility goes back to GONE first so a recycled holder doesn't keep an icon from an
            // earlier row. An iconRes above 0 shows the icon; 0 or a negative value leaves it
            // hidden.
            binding.icon.setVisibility(View.GONE);
            if (tariffsItem.iconRes > 0) {
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.setImageResource(tariffsItem.iconRes);
            }

            binding.title.setText(tariffsItem.title);
            binding.subtitle.setText(tariffsItem.subtitle);
        }
    }
}

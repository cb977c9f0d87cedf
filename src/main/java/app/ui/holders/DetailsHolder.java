/*
 * A list row holder that binds its already inflated view through data binding and sets one warning
 * string resource on that binding when the holder is created. Its nested Factory builds a new
 * holder for each view it is given.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import app.business.items.InfoItem;
import app.ui.binding.SingleTextBinding3;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.brinobex.businessapp.R;

public class DetailsHolder extends ItemViewHolder {
    public final SingleTextBinding3 binding;

    public DetailsHolder(View itemView) {
        super(itemView);

        this.binding = (SingleTextBinding3) DataBindingUtil.bind(itemView);
        // The text is set once here rather than in bind, so every item bound to this holder shows
        // the same string.
        binding.setIndex(R.string.cp_details_non_accessible_warning);
    }

    @Override
    public void bind(RecyclerItem item) {
        InfoItem infoItem = (InfoItem) item;
    }

    public static class Factory implements ItemViewHolderFactory<InfoItem> {
        @Override
        public ItemViewHolder<InfoItem> createViewHolder(View view) {
            return  new DetailsHolder(view);
        }

    }
}

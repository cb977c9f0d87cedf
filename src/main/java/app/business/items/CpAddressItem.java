/*
 * Charge point address row: the title is a plain nullable string, while the subtitle comes from an
 * RxJava Single that this item holds but never subscribes to.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;

import com.brinobex.businessapp.R;

import org.jetbrains.annotations.Nullable;

public class CpAddressItem extends BaseRecyclerItem {

    @Nullable
    public final String title;
    public final io.reactivex.Single<String> subtitle;

    public CpAddressItem(@Nullable String title, io.reactivex.Single<String> subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getViewType() {
        return R.layout.item_cp_address;
    }
}

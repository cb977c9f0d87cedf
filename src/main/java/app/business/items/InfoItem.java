/*
 * Stateless row whose view type is the view_info layout resource.
 */
package app.business.items;

import app.ui.sections.BaseRecyclerItem;

import com.brinobex.businessapp.R;

public class InfoItem extends BaseRecyclerItem {

    @Override
    public int getViewType() {
        return R.layout.view_info;
    }
}

/*
 * A recycler row that holds a list of connector tiles as a single non-draggable item.
 */
package app.charging.items;

import com.brinobex.businessapp.R;

import app.ui.sections.RecyclerItem;

import java.util.List;

public final class ConnectorListVm extends androidx.databinding.BaseObservable implements RecyclerItem {
    public final List<ConnectorItemVm> connectors;

    @Override // app.ui.sections.RecyclerItem
    public int getViewType() {
        return R.layout.item_connectors;
    }

    @Override // app.ui.sections.RecyclerItem
    public boolean isDraggable() {
        return false;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    public ConnectorListVm(List<ConnectorItemVm> list) {
        x1.m.b.i.d(list, "typeVms");
        // The list reference is kept exactly as passed, so later changes the caller makes to that
        // list are visible through connectors.
        this.connectors = list;
    }
}

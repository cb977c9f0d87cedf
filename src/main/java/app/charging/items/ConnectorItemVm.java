/*
 * A selectable connector tile in a recycler list. The factory builds a view holder that binds the
 * tile layout to this item. Taps from the square view arrive through changeSelection, which feeds
 * the click stream. A second relay holds a multiple-choice flag, and its changes are exposed as a
 * stream with repeats removed.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.SquareSelectableView;

import app.ui.binding.SquareItemBaseBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class ConnectorItemVm extends androidx.databinding.BaseObservable implements RecyclerItem, SquareSelectableView.ChangeSelectionAction {
    public final SquareSelectableView.SquareSelectable squareSelectable;
    /**
     * Emits one Unit per tap. clicks is the same relay typed as a plain Observable, so consumers
     * can subscribe to it but cannot push into it.
     */
    public final PublishRelay<Unit> clickRelay;
    public final Observable<Unit> clicks;
    /**
     * Starts at false. As a BehaviorRelay, it hands its latest value to each new subscriber.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<Boolean> multipleChoice;
    public final Observable<Boolean> distinctMultipleChoice;

    public static final class ConnectorItemFactory implements ItemViewHolderFactory<ConnectorItemVm> {
        @Override // app.ui.sections.ItemViewHolderFactory
        public ItemViewHolder<ConnectorItemVm> createViewHolder(View view) {
            x1.m.b.i.d(view, "androidView");
            return new ConnectorItemViewHolder(view);
        }
    }

    public static final class ConnectorItemViewHolder extends ItemViewHolder<ConnectorItemVm> {
        public final SquareItemBaseBinding binding;

        public ConnectorItemViewHolder(View view) {
            super(view);
            x1.m.b.i.d(view, "androidView");
            ViewDataBinding dataBinding = DataBindingUtil.bind(view);
            x1.m.b.i.b(dataBinding);
            // The cast needs the bound layout to generate a SquareItemBaseBinding; any other
            // binding type throws ClassCastException here.
            this.binding = (SquareItemBaseBinding) dataBinding;
        }

        @Override
        public void bind(ConnectorItemVm connectorItemVm) {
            x1.m.b.i.d(connectorItemVm, "item");
            this.binding.bindItem(connectorItemVm);
        }
    }

    @Override // app.ui.sections.RecyclerItem
    public int getViewType() {
        return R.layout.item_connector;
    }

    @Override // app.ui.sections.RecyclerItem
    public boolean isDraggable() {
        // Each tile reports itself as draggable, unlike the list row that wraps connectors.
        return true;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override // app.ui.sections.RecyclerItem
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    public ConnectorItemVm(SquareSelectableView.SquareSelectable squareSelectable) {
        x1.m.b.i.d(squareSelectable, "squareSelectable");
        this.squareSelectable = squareSelectable;
        PublishRelay<Unit> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Unit>()");
        this.clickRelay = create;
        this.clicks = create;
        com.jakewharton.rxrelay2.BehaviorRelay<Boolean> relay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(Boolean.FALSE);
        x1.m.b.i.c(relay, "BehaviorRelay.createDefault(false)");
        this.multipleChoice = relay;
        // skip(1) drops the value a subscriber receives when it subscribes, so only later changes
        // pass through. distinctUntilChanged then drops repeats: accepting true, true, false after
        // subscribing yields true, then false.
        Observable<Boolean> distinct = this.multipleChoice.skip(1L).distinctUntilChanged();
        x1.m.b.i.c(distinct, "_onMultipleChoiceChanged…  .distinctUntilChanged()");
        this.distinctMultipleChoice = distinct;
    }

    /** A tap on the tile. */
    @Override
    public void changeSelection() {
        // Each call pushes one Unit, so two taps give two emissions on clicks. A tap made before
        // anyone subscribes is not replayed.
        this.clickRelay.accept(Unit.INSTANCE);
    }
}

/*
 * Recycler row that offers a charge card action: it holds a Payment access step and exposes taps
 * on its link as a stream of that step. The ViewHolder binds the item into a LinkBinding and
 * installs a ChargeCardCallback as the link action. It then chooses the message and link title
 * from the kind of payment. The Factory builds the holder from an inflated view. The option field
 * must be set before binding for any text to be written.
 */
package app.charging.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.obrenex.ObreNexViewModel;
import app.ui.binding.LinkBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

public final class ChargeCardOptionItem extends androidx.databinding.BaseObservable implements RecyclerItem {

    @Override
    public int getViewType() {
        return R.layout.item_hc_charge_card_option_item;
    }

    /**
     * Assigned after construction; while it is null, bind writes no message or title and the link
     * action emits nothing.
     */
    public ObreNexViewModel.AccessStep.Payment option;

    public final PublishRelay<ObreNexViewModel.AccessStep> selectRelay;

    /**
     * This is the same relay typed as an Observable, so subscribers receive what
     * ChargeCardCallback pushes but cannot push themselves.
     */
    public final Observable<ObreNexViewModel.AccessStep> selections;

    @Override
    public boolean isDraggable() {
        return false;
    }

    public ChargeCardOptionItem() {
        PublishRelay<ObreNexViewModel.AccessStep> relay = PublishRelay.create();
        x1.m.b.i.c(relay, "PublishRelay.create<HcCh\u2026ntPreferencesViewModel>()");
        this.selectRelay = relay;
        this.selections = selectRelay;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.padding_20;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.padding_20;
    }

    public static final class ViewHolder extends ItemViewHolder {

        public final LinkBinding binding;

        @Override
        public void bind(RecyclerItem item) {
            ChargeCardOptionItem optionItem = (ChargeCardOptionItem) item;
            x1.m.b.i.d(optionItem, "optionItem");
            binding.setLink(optionItem);
            // The context comes from the bound root view and is used only to resolve strings.
            View root = this.binding.getRoot();
            x1.m.b.i.c(root, "binding.root");
            Context context = root.getContext();
            // A new callback is installed on each bind, so a recycled view acts on the item it now
            // shows.
            binding.link.setActionRequired(new ChargeCardCallback(optionItem));
            ObreNexViewModel.AccessStep.Payment payment = optionItem.option;
            if (payment != null) {
                TextView messageView;
                // A Cards step carries a count that is formatted into the message; for example, a
                // quantity of 2 is passed as the format argument of hc_you_have_n_cards. Any other
                // Payment kind gets the no-cards message and the add-card title.
                if (payment instanceof ObreNexViewModel.AccessStep.Payment.Cards) {
                    int quantity = ((ObreNexViewModel.AccessStep.Payment.Cards) payment).getQuantity();
                    messageView = this.binding.messageText;
                    x1.m.b.i.c(messageView, "binding.messageText");
                    messageView.setText(context.getString(R.string.hc_you_have_n_cards, quantity));
                    binding.link.setTitle(context.getString(R.string.hc_manage_your_cards));

                } else {
                    messageView = this.binding.messageText;
                    x1.m.b.i.c(messageView, "binding.messageText");
                    messageView.setText(context.getString(R.string.hc_no_registered_cards));
                    binding.link.setTitle(context.getString(R.string.hc_add_charging_card));
                }
            }

        }

        public ViewHolder(View androidView) {
            super(androidView);
            x1.m.b.i.d(androidView, "androidView");
            // DataBindingUtil.bind returns null when the view's layout has no data binding;
            // otherwise it returns the LinkBinding for this row's layout.
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
            x1.m.b.i.b(viewDataBinding);
            this.binding = (LinkBinding) viewDataBinding;
        }
    }

    public static final class Factory implements ItemViewHolderFactory<ChargeCardOptionItem> {
        @Override
        public ItemViewHolder<ChargeCardOptionItem> createViewHolder(View androidView) {
            x1.m.b.i.d(androidView, "androidView");
            return new ViewHolder(androidView);
        }

    }
}

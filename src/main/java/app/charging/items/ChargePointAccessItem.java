/*
 * Models a recycler row with a radio group that chooses between two access steps. It keeps the
 * checked button id as an observable data-binding property and republishes each chosen step on a
 * relay. setAccessPreference updates the checked button and then pushes the step.
 * applyAccessPreference only updates the view state and emits nothing. Subscribers read
 * accessPreferences, which drops a step equal to the one just before it. The Holder hands the item
 * and the two option values to the binding, and the Factory builds that Holder from an inflated
 * view.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.obrenex.ObreNexViewModel.AccessStep;
import app.ui.binding.RadioGroupBaseBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

public final class ChargePointAccessItem extends BaseObservable implements RecyclerItem {

    /**
     * Receives every step passed to setAccessPreference, in call order; applyAccessPreference
     * never reaches it.
     */
    public final PublishRelay<AccessStep> accessPreferenceRelay;

    /**
     * Same relay, but a step equal (by equals) to the previous emission is skipped, so choosing
     * the same option twice notifies subscribers once.
     */
    public final Observable<AccessStep> accessPreferences;

    public int checkedButtonId = R.id.radio_group_cp_access;

    public ChargePointAccessItem() {
        final PublishRelay<AccessStep> relay = PublishRelay.create();
        accessPreferenceRelay = relay;
        accessPreferences = relay.distinctUntilChanged();

    }

    /**
     * Changes the checked button before emitting, so the item's view state already matches the
     * step when subscribers receive it.
     */
    public final void setAccessPreference(AccessStep chargePointAccessPreference) {
        this.applyAccessPreference(chargePointAccessPreference);
        this.accessPreferenceRelay.accept(chargePointAccessPreference);
    }

    /**
     * Any AccessStep.Payment, including subtypes such as Payment.NoPayment, checks the
     * charge-cards button. Every other step, and null (instanceof is false), checks the
     * plug-and-charge button.
     */
    public final void applyAccessPreference(AccessStep chargePointAccessPreference) {
        this.checkedButtonId = chargePointAccessPreference instanceof AccessStep.Payment ?
                R.id.radio_btn_charge_cards :
                R.id.radio_btn_plug_charge;
        // data-binding id of the checked button property
        notifyPropertyChanged(44);

    }

    @Override
    public int getViewType() {
        return R.layout.item_cp_radio_group_preferences;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    public static final class Holder extends ItemViewHolder<ChargePointAccessItem> {

        public final RadioGroupBaseBinding binding;

        public Holder(View androidView) {
            super(androidView);
            this.binding = (RadioGroupBaseBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(ChargePointAccessItem item) {
            binding.setViewModel(item);
            // Supplies the fixed step values for the two options alongside the item, so the layout
            // gets Granted and Payment.NoPayment without reading them from the item.
            binding.setOption(AccessStep.Granted.INSTANCE);
            binding.setItem(AccessStep.Payment.NoPayment.INSTANCE);
        }
    }

    public static final class Factory implements ItemViewHolderFactory<ChargePointAccessItem> {

        @Override
        public ItemViewHolder<ChargePointAccessItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }

}

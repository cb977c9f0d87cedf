/*
 * Models a settings row with a two-button radio group that chooses the distance unit. The unit is
 * held as one of two PlainState values: Initial for kilometers and Done for miles. setDistanceUnit
 * updates the observable checked button id and then emits the state on a relay. distanceUnits
 * exposes that relay without filtering, so setting the same unit again emits again. The Holder
 * passes the item and both state values to the binding.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.charging.session.PlainState;
import app.ui.binding.RadioGroupBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

public final class DistanceUnitItem extends BaseObservable implements RecyclerItem {

    public final PublishRelay<PlainState> distanceUnitRelay;

    public final Observable<PlainState> distanceUnits;

    /**
     * Kilometers stays checked until setDistanceUnit is first called.
     */
    public int checkedButtonId = R.id.radio_btn_kilometers;

    public DistanceUnitItem() {
        final PublishRelay<PlainState> relay = PublishRelay.create();
        distanceUnitRelay = relay;
        distanceUnits = relay;
    }


    public final void setDistanceUnit(final PlainState distanceUnit) {
        // Only Initial maps to kilometers; Done and any other PlainState select miles. A null
        // argument throws NullPointerException here, before anything is notified or emitted.
        checkedButtonId = distanceUnit.equals(PlainState.Initial.INSTANCE) ?  R.id.radio_btn_kilometers :  R.id.radio_btn_miles;
        // data-binding id of the checked button property
        notifyPropertyChanged(45);
        this.distanceUnitRelay.accept(distanceUnit);
    }

    @Override
    public int getViewType() {
        return R.layout.radio_group_settings;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    public static final class Holder extends ItemViewHolder<DistanceUnitItem> {

        public final RadioGroupBinding binding;

        public Holder(View androidView) {
            super(androidView);
            // Binds the inflated row, or returns its binding when it is bound already.
            this.binding = (RadioGroupBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(DistanceUnitItem item) {
            binding.setItem(item);
            // Kilometers and miles get the same two states that setDistanceUnit maps to its
            // buttons, Initial and Done.
            binding.setKilometers(PlainState.Initial.INSTANCE);
            binding.setMiles(PlainState.Done.INSTANCE);
        }
    }

    public static final class Factory implements ItemViewHolderFactory<DistanceUnitItem> {

        @Override
        public ItemViewHolder<DistanceUnitItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }

}

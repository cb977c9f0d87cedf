/*
 * Models a row with one primary button whose title and state are observable data-binding
 * properties and whose presses are published as Unit. setTitleAndState changes both and notifies
 * binding after each write. Callers need it, since assigning the fields directly sends no
 * notification. The Holder sets the item on the binding and installs an ActionForwarder built from
 * the item as the button's action.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.PrimaryButtonBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import io.reactivex.Observable;

import kotlin.Unit;

public final class StartStopSessionItem extends BaseObservable implements RecyclerItem {

    /**
     * Null until setTitleAndState is first called.
     */
    public String title;

    /**
     * Starts as DisabledState until setTitleAndState supplies another state.
     */
    public HcPrimaryButtonView.ButtonState buttonState;

    public final PublishRelay<Unit> clicks;

    public final Observable<Unit> clickEvents;

    public StartStopSessionItem() {
        this.buttonState = HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE;
        PublishRelay<Unit> relay = PublishRelay.create();
        clicks = relay;
        clickEvents = relay;
    }

    /**
     * Arguments are not checked; a null title or state is stored and notified as given.
     */
    public final void setTitleAndState( String title,  HcPrimaryButtonView.ButtonState buttonState) {
        this.title = title;
        // data-binding ids of the title and button state properties
        notifyPropertyChanged(79);
        // The state is written only after the title notification, so a listener on the title
        // property may still see the previous state.
        this.buttonState = buttonState;
        notifyPropertyChanged(13);
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_start_stop_session;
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

    public static final class Holder extends ItemViewHolder<StartStopSessionItem> {

        public final PrimaryButtonBinding binding;

        public Holder(View androidView) {
            super(androidView);
            binding = (PrimaryButtonBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(final StartStopSessionItem item) {
            binding.setButtonState(item);
            // Reinstalled on every bind with the item now shown by this holder, so presses reach
            // that item's relay.
            binding.button.setActionRequired(new ActionForwarder(item));
        }
    }

    public static final class Factory implements ItemViewHolderFactory<StartStopSessionItem> {

        @Override
        public ItemViewHolder<StartStopSessionItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }
}

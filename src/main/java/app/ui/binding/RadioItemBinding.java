/*
 * Binds one selectable row for a MyVehicleItem: two texts, a radio button whose checked state
 * follows the item's holderState, and click and check listeners that push Unit into the item's
 * clicks or longClicks. setContent stores the item and schedules a pass. executeBindings sets the
 * texts and listeners only when the item itself changed, and also rereads the checked state when
 * holderState reports a change. Each pass that reads holderState registers it as observed field 0,
 * so switching items moves the observation to the new item's flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brinobex.businessapp.R;

import app.charging.items.MyVehicleItem;

import kotlin.Unit;

public class RadioItemBinding extends ImageProgressBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final RadioButton radioButton;
    /**
     * The three listener objects are created lazily on the first pass with an item and then
     * reused; each pass only points their value at the current item.
     */
    public RadioItemBinding.ButtonClickListener buttonClickListener;
    public RadioItemBinding.CheckChangeListener checkChangeListener;
    public RadioItemBinding.RowClickListener rowClickListener;

    /**
     * Bits: 1 holderState changed, 2 new item, 4 full invalidation.
     */
    public long dirtyFlags = -1L;

    public RadioItemBinding(DataBindingComponent component, View view) {
        // Seven slots: the containers at 0 and 1, the two texts at 2 and 3, the radio button at 4,
        // and the image and progress bar found by id at 5 and 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private RadioItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 1, (TextView) objects[3], (SimpleDraweeView) objects[5], (TextView) objects[2],
                (ProgressBar) objects[6]);

        titleView.setTag(null);

        leftContainer = (FrameLayout) objects[0];
        leftContainer.setTag(null);

        rightContainer = (FrameLayout) objects[1];
        rightContainer.setTag(null);

        radioButton = (RadioButton) objects[4];
        radioButton.setTag(null);


        subtitleView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setContent(MyVehicleItem providerContent) {
        this.content = providerContent;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 86 is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String itemDescription = null;
        String itemName = null;
        RadioItemBinding.RowClickListener itemItemsKtKotlinClickHandlersAndroidViewViewRowClickListener = null;
        RadioItemBinding.ButtonClickListener itemItemsKtKotlinClickHandlersAndroidViewViewButtonClickListener = null;
        MyVehicleItem item = content;
        boolean ancillaryStateItemViewStatesStateIsSelected = false;
        RadioItemBinding.CheckChangeListener itemItemsKtKotlinClickHandlersAndroidViewViewCheckChangeListener = null;
        if ((dirtyFlags & 7L) != 0) {


            // Mask 6 means a new item or full invalidation. With a null item this block is skipped
            // and the locals stay null, so the later writes clear both texts and all three
            // listeners.
            if (((dirtyFlags & 6L) != 0) && (item != null)) {

                if (buttonClickListener == null) {
                    buttonClickListener = new RadioItemBinding.ButtonClickListener();
                }
                itemItemsKtKotlinClickHandlersAndroidViewViewButtonClickListener = buttonClickListener;
                itemItemsKtKotlinClickHandlersAndroidViewViewButtonClickListener.value = item;

                itemDescription = item.description;
                if (checkChangeListener == null) {
                    checkChangeListener = new RadioItemBinding.CheckChangeListener();
                }
                itemItemsKtKotlinClickHandlersAndroidViewViewCheckChangeListener = checkChangeListener;
                itemItemsKtKotlinClickHandlersAndroidViewViewCheckChangeListener.value = item;

                if (rowClickListener == null) {
                    rowClickListener = new RadioItemBinding.RowClickListener();
                }
                itemItemsKtKotlinClickHandlersAndroidViewViewRowClickListener = rowClickListener;
                itemItemsKtKotlinClickHandlersAndroidViewViewRowClickListener.value = item;

                itemName = item.name;
            }


            // This runs on any of the three bits, so a holderState change alone updates only the
            // radio button.
            ObservableBoolean ancillaryStateItemViewStates = null;
            if (item != null) {
                ancillaryStateItemViewStates = item.holderState;
            }
            // Re-registers field 0 on the current item's holderState. A null item unregisters it,
            // and the previous item's flag stops triggering passes.
            updateRegistration(0, ancillaryStateItemViewStates);


            if (ancillaryStateItemViewStates != null) {


                ancillaryStateItemViewStatesStateIsSelected = ancillaryStateItemViewStates.get();
            }
        }
        if ((dirtyFlags & 6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemDescription);

            this.rightContainer.setOnClickListener(itemItemsKtKotlinClickHandlersAndroidViewViewRowClickListener);
            this.radioButton.setOnClickListener(itemItemsKtKotlinClickHandlersAndroidViewViewButtonClickListener);
            // The check listener is attached with no inverse listener, so checking the button does
            // not write back into holderState.
            CompoundButtonBindingAdapter.setListeners(this.radioButton, itemItemsKtKotlinClickHandlersAndroidViewViewCheckChangeListener, null);
            TextViewBindingAdapter.setText(this.subtitleView, itemName);
        }
        if ((dirtyFlags & 7L) != 0) {

            // Example: holderState becomes true, onFieldChange sets bit 1, and the next pass
            // reaches only this block, checking the button without touching the texts or
            // listeners.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, ancillaryStateItemViewStatesStateIsSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and the cast throws if the value is not a MyVehicleItem.
        if (86 == variableId) {
            setContent((MyVehicleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemAncillaryStateItemViewStates((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemAncillaryStateItemViewStates(ObservableBoolean ItemAncillaryStateItemViewStates, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public static class ButtonClickListener implements android.view.View.OnClickListener {
        public MyVehicleItem value;

        @Override
        public void onClick(android.view.View arg0) {
            // value is assigned before the listener is attached, so it holds the item from the
            // most recent pass.
            value.longClicks.accept(Unit.INSTANCE);
        }
    }

    public static class CheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        public MyVehicleItem value;

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // the first change after binding only arms the listener
            if (arg1 && value.checkInitialized) {
                // Emits only for a check (arg1 true) once checkInitialized is set. Example: the
                // first callback, with the flag false, emits nothing; a later check emits one
                // Unit; unchecking never emits.
                value.longClicks.accept(Unit.INSTANCE);
            }
            // The flag is stored on the item, not on the listener, so it stays set when the same
            // item is bound again.
            if (!value.checkInitialized) {
                value.checkInitialized = true;
            }
        }
    }

    public static class RowClickListener implements android.view.View.OnClickListener {
        public MyVehicleItem value;

        @Override
        public void onClick(android.view.View arg0) {
            // Taps on the right container emit into clicks, while radio button taps emit into
            // longClicks.
            value.clicks.accept(Unit.INSTANCE);
        }
    }
}

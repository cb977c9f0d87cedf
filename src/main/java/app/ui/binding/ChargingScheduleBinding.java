/*
 * Binds a schedule screen of seven day cards, seven day checkboxes and a confirm button to a
 * CreateEditScheduleViewModel and seven DayOfWeek values. Setters store the value, mark a dirty
 * bit and ask for a rebind, but executeBindings does view work only for the full-rebind bit 0x100:
 * it sets the button title and attaches one click listener per card. A card click lands in
 * onItemClick, which reads the current fields and passes the matching day to
 * selection.selectWeekDay. Dirty bits are read and written under the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.chargepoint.usecase.DayOfWeek;
import app.flow.CreateEditScheduleViewModel;
import app.ui.radio.ClickListener;
import androidx.databinding.DataBindingComponent;
import support.outline.OutlineSupport;

public class ChargingScheduleBinding extends SettingsOptionsBinding implements ClickListener.ClickHandler {

    /**
     * Maps each checkbox view id to its slot in the array that mapBindings fills; the constructor
     * reads the checkboxes back from slots 9 to 15.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.checkbox_monday, 9);
        viewIdMap.put(R.id.checkbox_tuesday, 10);
        viewIdMap.put(R.id.checkbox_wednesday, 11);
        viewIdMap.put(R.id.checkbox_thursday, 12);
        viewIdMap.put(R.id.checkbox_friday, 13);
        viewIdMap.put(R.id.checkbox_saturday, 14);
        viewIdMap.put(R.id.checkbox_sunday, 15);
    }

    // views
    public final LinearLayout scheduleContainer;

    // listeners
    public final View.OnClickListener listener4;
    public final View.OnClickListener listener2;
    public final View.OnClickListener listener6;
    public final View.OnClickListener listener7;
    public final View.OnClickListener listener5;
    public final View.OnClickListener listener3;
    public final View.OnClickListener listener1;

    // status bit arrays
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 16-slot array. Going by the casts below, slot
     * 0 is the container, 1 to 7 the cards, 8 the confirm button and 9 to 15 the checkboxes named
     * in viewIdMap.
     */
    public ChargingScheduleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private ChargingScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HcPrimaryButtonView) bindings[8], (CardView) bindings[5], (CardView) bindings[1], (CardView) bindings[6], (CardView) bindings[7], (CardView) bindings[4], (CardView) bindings[2], (CardView) bindings[3], (CheckBox) bindings[13], (CheckBox) bindings[9], (CheckBox) bindings[14], (CheckBox) bindings[15], (CheckBox) bindings[12], (CheckBox) bindings[10], (CheckBox) bindings[11]);
        // Each mapped view has its tag cleared, and the root instead gets this binding under
        // R.id.dataBinding, so the binding can be looked up from the root view.
        this.confirmButton.setTag(null);
        this.card1.setTag(null);
        this.card2.setTag(null);
        this.card3.setTag(null);
        this.card4.setTag(null);
        this.card5.setTag(null);
        this.card6.setTag(null);
        this.card7.setTag(null);
        this.scheduleContainer = (LinearLayout) bindings[0];
        this.scheduleContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.listener4 = new ClickListener(this, 4);
        this.listener2 = new ClickListener(this, 2);
        this.listener6 = new ClickListener(this, 6);
        this.listener7 = new ClickListener(this, 7);
        this.listener5 = new ClickListener(this, 5);
        this.listener3 = new ClickListener(this, 3);
        this.listener1 = new ClickListener(this, 1);
        // Starts with the full-rebind bit so the first executeBindings sets the button title and
        // the card listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the only bit executeBindings acts on. Assigning rather than OR-ing also
                // drops any pending per-field bits, which executeBindings ignores.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelection(CreateEditScheduleViewModel Selection) {
        // The selection is read only when a card is clicked, so its bit 0x1 marks the binding
        // pending without changing any view. 86 is the variable id that setVariable routes here.
        this.selection = Selection;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setOption1(DayOfWeek Option1) {
        // Each day setter sets its own bit (option1 0x10, option2 0x4, option3 0x40, option4 0x8,
        // option5 0x80, option6 0x20, option7 0x2) and notifies variable id 1 to 7, matching its
        // option number; like the selection, the day is only read at click time.
        this.option1 = Option1;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setOption2(DayOfWeek Option2) {
        this.option2 = Option2;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setOption3(DayOfWeek Option3) {
        this.option3 = Option3;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setOption4(DayOfWeek Option4) {
        this.option4 = Option4;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setOption5(DayOfWeek Option5) {
        this.option5 = Option5;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setOption6(DayOfWeek Option6) {
        this.option6 = Option6;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setOption7(DayOfWeek Option7) {
        this.option7 = Option7;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, because the superclass gets a local field count of
        // 0, so there are no field changes to handle.
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // selection
        CreateEditScheduleViewModel selection = this.selection;
        // option1
        DayOfWeek option1 = this.option1;
        // option2
        DayOfWeek option2 = this.option2;
        // option7
        DayOfWeek option7 = this.option7;
        // option3
        DayOfWeek option3 = this.option3;
        // option4
        DayOfWeek option4 = this.option4;
        // option6
        DayOfWeek option6 = this.option6;
        // option5
        DayOfWeek option5 = this.option5;
        // A click before setSelection has supplied a model is ignored, while a null day is still
        // passed on once the model is set.
        boolean selectionJavaLangObjectNull = false;
        // selection != null
        selectionJavaLangObjectNull = (selection) != (null);
        // Cases are keyed by listener number, not by card order. Traced through executeBindings,
        // card1 has listener5 and case 5 selects option1, so card N selects option N for all seven
        // cards.
        switch(position) {
            case 4: {
                if (selectionJavaLangObjectNull) {
                    selection.selectWeekDay(option5);
                }
                break;
            }
            case 2: {
                if (selectionJavaLangObjectNull) {
                    selection.selectWeekDay(option6);
                }
                break;
            }
            case 6: {
                if (selectionJavaLangObjectNull) {
                    selection.selectWeekDay(option3);
                }
                break;
            }
            case 7: {
                if (selectionJavaLangObjectNull) {
                    selection.selectWeekDay(option4);
                }
                break;
            }
            case 5: {
                if (selectionJavaLangObjectNull) {
                    selection.selectWeekDay(option1);
                }
                break;
            }
            case 3: {
                if (selectionJavaLangObjectNull) {
                    selection.selectWeekDay(option7);
                }
                break;
            }
            case 1: {
                if (selectionJavaLangObjectNull) {
                    selection.selectWeekDay(option2);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the flags are 0x100, so the title and the seven card
        // listeners are set. A later setOption3 leaves 0x40, and since 0x40 & 0x100 is 0, no view
        // is touched.
        if ((dirtyFlags & 0x100L) != 0) {
            OutlineSupport.setTitleFromRes(this.confirmButton, R.string.hc_charging_schedule_confirm);
            this.card1.setOnClickListener(this.listener5);
            this.card2.setOnClickListener(this.listener1);
            this.card3.setOnClickListener(this.listener6);
            this.card4.setOnClickListener(this.listener7);
            this.card5.setOnClickListener(this.listener4);
            this.card6.setOnClickListener(this.listener2);
            this.card7.setOnClickListener(this.listener3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the eight ids handled here. A value of the wrong type for its id
        // fails the cast with ClassCastException, and null is passed through to the setter.
        if (86 == variableId) {
            setSelection((CreateEditScheduleViewModel) variable);
        } else if (1 == variableId) {
            setOption1((DayOfWeek) variable);
        } else if (2 == variableId) {
            setOption2((DayOfWeek) variable);
        } else if (3 == variableId) {
            setOption3((DayOfWeek) variable);
        } else if (4 == variableId) {
            setOption4((DayOfWeek) variable);
        } else if (5 == variableId) {
            setOption5((DayOfWeek) variable);
        } else if (6 == variableId) {
            setOption6((DayOfWeek) variable);
        } else if (7 == variableId) {
            setOption7((DayOfWeek) variable);
        } else {
            return false;
        }
        return true;
    }
}

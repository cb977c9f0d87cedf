/*
 * Binds a date-range filter: six radio buttons in a radio group, each tied to one filter option,
 * with the checked button taken from a DateRangeFilterItem. The item is observed as local field 0,
 * so its property changes come back through onFieldChange and set dirty bits. setModel and each of
 * the six option setters also set their own bit and request a rebind. executeBindings re-checks
 * the radio group from the item's selectedRadioId and attaches the click listeners on a full
 * rebind. A click reaches onItemClick by its number, and that method passes the matching option to
 * the item's selectDateRange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.ui.sessionhistory.SessionFilter.FilterOption;
import app.charging.items.DateRangeFilterItem;
import app.ui.radio.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

public class DateRangeFilterBinding extends BaseDateRangeFilterBinding implements ClickListener.ClickHandler {
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // Views without binding expressions occupy slots 8 to 13 of the mapped array, while
            // slots 0 to 7 hold the row, the radio group and the six buttons.
            sViewsWithIds.put(R.id.collapse_date_range, 8);
            sViewsWithIds.put(R.id.img_collapse, 9);
            sViewsWithIds.put(R.id.date_range_options, 10);
            sViewsWithIds.put(R.id.layout_custom_period, 11);
            sViewsWithIds.put(R.id.txt_start_date, 12);
            sViewsWithIds.put(R.id.txt_end_date, 13);
        }
        // dirty flag
        public long mDirtyFlags = -1L;
        public DateRangeFilterBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
        }
        private DateRangeFilterBinding(DataBindingComponent bindingComponent, View root, Object[] object_ary) {
            super(bindingComponent, root, 1,
             (FrameLayout) object_ary[8],
             (LinearLayout) object_ary[10],
             (ImageView) object_ary[9],
             (ConstraintLayout) object_ary[11],
             (LinearLayout) object_ary[0],
             (RadioButton) object_ary[2],
             (RadioButton) object_ary[7],
             (RadioButton) object_ary[6],
             (RadioButton) object_ary[5],
             (RadioButton) object_ary[4],
             (RadioButton) object_ary[3],
             (RadioGroup) object_ary[1],
             (TextView) object_ary[13],
             (TextView) object_ary[12]
            );
            this.rowLayout.setTag(null);
            this.optionOne.setTag(null);
            this.optionTwo.setTag(null);
            this.optionThree.setTag(null);
            this.optionFour.setTag(null);
            this.optionFive.setTag(null);
            this.optionSix.setTag(null);
            this.optionGroup.setTag(null);
            root.setTag(R.id.dataBinding, this);
            // The number given to each ClickListener is the case that onItemClick switches on.
            // Buttons one to six carry 1, 6, 5, 4, 3 and 2, matching choices A to F.
            choiceCClickListener = new ClickListener(this, 5);
            choiceEClickListener = new ClickListener(this, 3);
            choiceBClickListener = new ClickListener(this, 6);
            choiceDClickListener = new ClickListener(this, 4);
            choiceFClickListener = new ClickListener(this, 2);
            choiceAClickListener = new ClickListener(this, 1);
            invalidateAll();
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Bit map for mDirtyFlags: 0x1 means the model was replaced or all its properties
                // changed, 0x80 means its property 45 changed, 0x100 means a full rebind, and 0x2
                // to 0x40 are one bit per option setter.
                mDirtyFlags = 0x100L;
            }
            requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeModel((DateRangeFilterItem) object, fieldId);
            }
            return false;
        }
        private boolean onChangeModel(DateRangeFilterItem Model, int fieldId) {
            // Field id 0 signals that every property of the item may have changed, so it sets the
            // same bit as replacing the item. Id 45 sets 0x80, which also triggers the radio
            // refresh. Other ids are ignored and return false.
            if (fieldId == 0) {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                }
                return true;
            }
            else if (fieldId == 45) {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                }
                return true;
            }
            return false;
        }
        @Override
        public void setModel(DateRangeFilterItem Model) {
            // updateRegistration moves observation from the previous item to this one, so later
            // property changes of the new item arrive in onFieldChange as local field 0. Passing
            // null stops observing.
            updateRegistration(0, Model);
            this.model = Model;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        @Override
        public void setChoiceA(FilterOption.AllSessions ChoiceA) {
            // Option setters only store the value and set a bit that executeBindings does not
            // test, so no view is redrawn. The stored option is read later, when its button is
            // clicked.
            this.choiceA = ChoiceA;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        @Override
        public void setChoiceB(FilterOption.CustomPeriod ChoiceB) {
            this.choiceB = ChoiceB;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(21);
            requestRebind();
        }
        @Override
        public void setChoiceC(FilterOption.PreviousMonth ChoiceC) {
            this.choiceC = ChoiceC;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(49);
            requestRebind();
        }
        @Override
        public void setChoiceD(FilterOption.Today ChoiceD) {
            this.choiceD = ChoiceD;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(77);
            requestRebind();
        }
        @Override
        public void setChoiceE(FilterOption.ThisWeek ChoiceE) {
            this.choiceE = ChoiceE;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(78);
            requestRebind();
        }
        @Override
        public void setChoiceF(FilterOption.ThisMonth ChoiceF) {
            this.choiceF = ChoiceF;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(81);
            requestRebind();
        }
        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Copying and clearing under the lock means a setter that runs during the pass
                // sets bits for the next pass instead of being lost.
                mDirtyFlags = 0;
            }
            int modelSelectedRadioId = 0;
            DateRangeFilterItem Model = model;
            // 0x181 combines a new item (0x1), a change to its property 45 (0x80) and a full
            // rebind (0x100). For example, setChoiceB alone leaves only 0x20, so this block is
            // skipped. With a null item the id stays 0.
            if ((dirtyFlags & 0x181L) != 0) {
                if (Model != null) {
                    modelSelectedRadioId = Model.selectedRadioId;
                }
            }
            // 0x100 is only set by invalidateAll, so the click listeners are attached once
            if ((dirtyFlags & 0x100L) != 0) {
                {
                    this.optionOne.setOnClickListener(choiceAClickListener);
                    this.optionTwo.setOnClickListener(choiceBClickListener);
                    this.optionThree.setOnClickListener(choiceCClickListener);
                    this.optionFour.setOnClickListener(choiceDClickListener);
                    this.optionFive.setOnClickListener(choiceEClickListener);
                    this.optionSix.setOnClickListener(choiceFClickListener);
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                {
                    // RadioGroupBindingAdapter only calls check when the id differs from the
                    // group's current selection, so an unchanged id causes no extra change.
                    RadioGroupBindingAdapter.setCheckedButton(this.optionGroup, modelSelectedRadioId);
                }
            }
        }
        @Override
        public final void onItemClick(int arg0, android.view.View callbackArg_0) {
            switch(arg0) {
                // Case 5 comes from the third button and passes choiceC; the other cases follow
                // the mapping set up in the constructor.
                case 5: {
                    FilterOption.PreviousMonth choiceC = this.choiceC;
                    DateRangeFilterItem model1 = model;
                    boolean modelJavaLangObjectNull = false;
                    modelJavaLangObjectNull = (model1) != (null);
                    if (modelJavaLangObjectNull) {
                        model1.selectDateRange(choiceC);
                    }
                    break;
                }
                case 3: {
                    DateRangeFilterItem model2 = model;
                    FilterOption.ThisWeek choiceE = this.choiceE;
                    boolean modelJavaLangObjectNull1 = false;
                    modelJavaLangObjectNull1 = (model2) != (null);
                    if (modelJavaLangObjectNull1) {
                        model2.selectDateRange(choiceE);
                    }
                    break;
                }
                case 6: {
                    FilterOption.CustomPeriod choiceB = this.choiceB;
                    DateRangeFilterItem model3 = model;
                    boolean modelJavaLangObjectNull2 = false;
                    modelJavaLangObjectNull2 = (model3) != (null);
                    if (modelJavaLangObjectNull2) {
                        model3.selectDateRange(choiceB);
                    }
                    break;
                }
                case 4: {
                    DateRangeFilterItem model4 = model;
                    FilterOption.Today choiceD = this.choiceD;
                    boolean modelJavaLangObjectNull3 = false;
                    modelJavaLangObjectNull3 = (model4) != (null);
                    if (modelJavaLangObjectNull3) {
                        model4.selectDateRange(choiceD);
                    }
                    break;
                }
                case 2: {
                    DateRangeFilterItem model5 = model;
                    FilterOption.ThisMonth choiceF = this.choiceF;
                    boolean modelJavaLangObjectNull4 = false;
                    modelJavaLangObjectNull4 = (model5) != (null);
                    if (modelJavaLangObjectNull4) {
                        model5.selectDateRange(choiceF);
                    }
                    break;
                }
                case 1: {
                    FilterOption.AllSessions choiceA = this.choiceA;
                    boolean modelJavaLangObjectNull5 = false;
                    DateRangeFilterItem model6 = model;
                    modelJavaLangObjectNull5 = (model6) != (null);
                    if (modelJavaLangObjectNull5) {
                        model6.selectDateRange(choiceA);
                    }
                    break;
                }
            }
        }
        /**
         * Created once in the constructor and held for the binding's life, so reattaching on a
         * full rebind reuses the same listener objects.
         */
        public final View.OnClickListener choiceCClickListener;
        public final View.OnClickListener choiceEClickListener;
        public final View.OnClickListener choiceBClickListener;
        public final View.OnClickListener choiceDClickListener;
        public final View.OnClickListener choiceFClickListener;
        public final View.OnClickListener choiceAClickListener;
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted id dispatches to one setter through a cast, and a value of the wrong type
        // throws ClassCastException there. An id outside these seven returns false, which tells
        // the caller the variable is not part of this layout.
        if (86 == variableId) {
            setModel((DateRangeFilterItem) variable);
        } else if (10 == variableId) {
            setChoiceA((FilterOption.AllSessions) variable);
        } else if (21 == variableId) {
            setChoiceB((FilterOption.CustomPeriod) variable);
        } else if (49 == variableId) {
            setChoiceC((FilterOption.PreviousMonth) variable);
        } else if (77 == variableId) {
            setChoiceD((FilterOption.Today) variable);
        } else if (78 == variableId) {
            setChoiceE((FilterOption.ThisWeek) variable);
        } else if (81 == variableId) {
            setChoiceF((FilterOption.ThisMonth) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Abstract binding for a date-range filter card with a radio group of six options, an icon, a
 * title and a subtitle. Besides the DateRangeFilterItem model it carries six variables, each typed
 * to a different FilterOption subclass. Each variable has its own abstract setter, so a subclass
 * binds every option separately.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.charging.items.DateRangeFilterItem;
import app.ui.sessionhistory.SessionFilter.FilterOption;

public abstract class RadioGroupBinding4 extends ViewDataBinding {

    public final FrameLayout frame;
    public final LinearLayout optionsLayout;
    public final ImageView icon;
    public final ConstraintLayout cardLayout;
    public final LinearLayout rowLayout;
    public final RadioButton optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix;
    public final RadioGroup optionGroup;
    public final TextView titleText, subtitleText;
    public DateRangeFilterItem model;
    /**
     * Choice fields A to F hold AllSessions, CustomPeriod, PreviousMonth, Today, ThisWeek and
     * LastMonth, in that order; like the model, they start null.
     */
    public FilterOption.AllSessions choiceA;
    public FilterOption.CustomPeriod choiceB;
    public FilterOption.PreviousMonth choiceC;
    public FilterOption.Today choiceD;
    public FilterOption.ThisWeek choiceE;
    public FilterOption.LastMonth choiceF;

    public RadioGroupBinding4(Object component, View root, int fieldCount, FrameLayout frame, LinearLayout optionsLayout, ImageView optionIcon, ConstraintLayout cardOption, LinearLayout rowLayout, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, RadioButton radioFive, RadioButton radioSix, RadioGroup optionsGroup, TextView titleText, TextView subText) {
        super(component, root, fieldCount);

        // Every final field must be assigned exactly once in this constructor; the order of
        // assignment does not matter.
        this.frame = frame;
        this.icon = optionIcon;
        this.cardLayout = cardOption;
        this.optionsLayout = optionsLayout;
        this.rowLayout = rowLayout;
        this.optionOne = radioOne;
        this.optionTwo = radioTwo;
        this.optionThree = radioThree;
        this.optionFour = radioFour;
        this.optionFive = radioFive;
        this.optionSix = radioSix;
        this.optionGroup = optionsGroup;
        this.titleText = titleText;
        this.subtitleText = subText;
    }

    public abstract void setModel(DateRangeFilterItem model);

    public abstract void setChoiceA(FilterOption.AllSessions choice);

    public abstract void setChoiceB(FilterOption.CustomPeriod choice);

    public abstract void setChoiceC(FilterOption.PreviousMonth choice);

    public abstract void setChoiceD(FilterOption.Today choice);

    public abstract void setChoiceE(FilterOption.ThisWeek choice);

    public abstract void setChoiceF(FilterOption.LastMonth choice);
}

/*
 * Abstract binding for the date-range filter row that keeps fourteen views, a bindable model, six
 * bindable choices and six click listeners. The views are final and fixed by the constructor. The
 * model, choices and listeners are public and mutable, and the concrete binding fills them. Each
 * choice field has its own FilterOption subtype, so its setter accepts only that one kind of
 * option.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.DateRangeFilterItem;
import app.ui.sessionhistory.SessionFilter.FilterOption;
import app.ui.radio.ClickListener;

/**
 * Binding base of the date-range filter row: a collapsible group of six radio options (one per
 * filter option) and the start and end dates of a custom period.
 */
public abstract class BaseDateRangeFilterBinding extends ViewDataBinding {
    public final FrameLayout collapseDateRange;
    public final LinearLayout dateRangeOptions;
    public final ImageView imgCollapse;
    public final ConstraintLayout layoutCustomPeriod;
    public final LinearLayout rowLayout;
    /**
     * Declared in the same mixed order in which the constructor takes them.
     */
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionSix;
    public final RadioButton optionThree;
    public final RadioButton optionFive;
    public final RadioButton optionFour;
    public final RadioGroup optionGroup;
    public final TextView txtEndDate;
    public final TextView txtStartDate;

    @Bindable
    public DateRangeFilterItem model;
    /**
     * The letters map to types: A is all sessions, B a custom period, C the previous month, D
     * today, E this week and F this month.
     */
    @Bindable
    public FilterOption.AllSessions choiceA;
    @Bindable
    public FilterOption.CustomPeriod choiceB;
    @Bindable
    public FilterOption.PreviousMonth choiceC;
    @Bindable
    public FilterOption.Today choiceD;
    @Bindable
    public FilterOption.ThisWeek choiceE;
    @Bindable
    public FilterOption.ThisMonth choiceF;

    // One listener per option; the subclass creates them with the position its click handler reads.
    public ClickListener choiceAClickListener;
    public ClickListener choiceBClickListener;
    public ClickListener choiceCClickListener;
    public ClickListener choiceDClickListener;
    public ClickListener choiceEClickListener;
    public ClickListener choiceFClickListener;

    /**
     * Options come as one, two, six, three, five, four, and the end date comes before the start
     * date. All RadioButtons share one type, so swapped arguments still compile and bind the wrong
     * button.
     */
    public BaseDateRangeFilterBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout collapseDateRange, LinearLayout dateRangeOptions, ImageView imgCollapse,
            ConstraintLayout layoutCustomPeriod, LinearLayout rowLayout, RadioButton optionOne,
            RadioButton optionTwo, RadioButton optionSix, RadioButton optionThree, RadioButton optionFive,
            RadioButton optionFour, RadioGroup optionGroup, TextView txtEndDate, TextView txtStartDate) {
        super(bindingComponent, root, localFieldCount);
        this.collapseDateRange = collapseDateRange;
        this.dateRangeOptions = dateRangeOptions;
        this.imgCollapse = imgCollapse;
        this.layoutCustomPeriod = layoutCustomPeriod;
        this.rowLayout = rowLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionSix = optionSix;
        this.optionThree = optionThree;
        this.optionFive = optionFive;
        this.optionFour = optionFour;
        this.optionGroup = optionGroup;
        this.txtEndDate = txtEndDate;
        this.txtStartDate = txtStartDate;
    }

    public abstract void setModel(@Nullable DateRangeFilterItem model);

    public abstract void setChoiceA(@Nullable FilterOption.AllSessions choiceA);

    public abstract void setChoiceB(@Nullable FilterOption.CustomPeriod choiceB);

    public abstract void setChoiceC(@Nullable FilterOption.PreviousMonth choiceC);

    public abstract void setChoiceD(@Nullable FilterOption.Today choiceD);

    public abstract void setChoiceE(@Nullable FilterOption.ThisWeek choiceE);

    public abstract void setChoiceF(@Nullable FilterOption.ThisMonth choiceF);
}

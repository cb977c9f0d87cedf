/*
 * Abstract binding for a weekday picker with seven CardViews, seven CheckBoxes and seven DayOfWeek
 * option fields numbered 1 to 7, plus a confirm button and a CreateEditScheduleViewModel
 * selection. The constructor only stores the fifteen views. Each option and the selection are set
 * through subclass setters, so those fields stay null until then.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.chargepoint.usecase.DayOfWeek;
import app.flow.CreateEditScheduleViewModel;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class SettingsOptionsBinding extends ViewDataBinding {
    public final HcPrimaryButtonView confirmButton;
    /**
     * The constructor takes the cards and the check boxes in the order 1 to 7, so any change to
     * that order must match every caller that passes them.
     */
    public final CardView card1;
    public final CardView card2;
    public final CardView card3;
    public final CardView card4;
    public final CardView card5;
    public final CardView card6;
    public final CardView card7;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    public final CheckBox checkBox6;
    public final CheckBox checkBox7;
    /**
     * Not final, so these stay null until a subclass setter assigns them.
     */
    public DayOfWeek option1;
    public DayOfWeek option2;
    public DayOfWeek option3;
    public DayOfWeek option4;
    public DayOfWeek option5;
    public DayOfWeek option6;
    public DayOfWeek option7;
    /**
     * Set through setSelection and null until then.
     */
    public CreateEditScheduleViewModel selection;

    public SettingsOptionsBinding(Object component, View root, int bloccalFieldId, HcPrimaryButtonView confirmButton,
            CardView card1, CardView card2, CardView card3, CardView card4, CardView card5, CardView card6,
            CardView card7, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4,
            CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7) {
        super(component, root, bloccalFieldId);
        this.confirmButton = confirmButton;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.card7 = card7;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
    }

    /**
     * Each setter is abstract, and the base class adds no rebinding of its own.
     */
    public abstract void setOption1(DayOfWeek Option1);

    public abstract void setOption2(DayOfWeek Option2);

    public abstract void setOption3(DayOfWeek Option3);

    public abstract void setOption4(DayOfWeek Option4);

    public abstract void setOption5(DayOfWeek Option5);

    public abstract void setOption6(DayOfWeek Option6);

    public abstract void setOption7(DayOfWeek Option7);

    public abstract void setSelection(CreateEditScheduleViewModel Selection);
}

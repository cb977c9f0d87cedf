/*
 * Constraint layout row pairing a label with a switch, built from view_two_state_tool_tip with
 * itself registered as the binding's toolTip. The title goes to the binding's label, the selected
 * flag goes straight to the switch, and the tool tip text only decides the binding's checked flag.
 * Touches on the label pass through a DrawableRightTouchListener to an AlertDialogAction created
 * for this view.
 */
package com.brinobex.ui_components.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.databinding.SwitchWithToolTipBindingBase;
import app.view.listeners.AlertDialogAction;
import app.ui.components.touch.DrawableRightTouchListener;

import x1.m.b.i;

public final class TwoStateToolTipView extends ConstraintLayout {
    public static final int DEFAULT_VALUE;

    public SwitchWithToolTipBindingBase binding;

    public boolean itemSelected;

    public String toolTipInfo;

    public String title;

    public String closeText;

    public TwoStateToolTipView.ToolTipSelectionAction changeSelectionAction;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TwoStateToolTipView.ToolTipSelectionAction getChangeSelectionAction() {
        TwoStateToolTipView.ToolTipSelectionAction action = this.changeSelectionAction;
        if (action == null) {
            i.g("changeSelectionAction");
        }

        return action;
    }

    public final void setChangeSelectionAction(TwoStateToolTipView.ToolTipSelectionAction action) {
        i.d(action, "<set-?>");
        this.changeSelectionAction = action;
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }

    /**
     * Sets the switch view directly instead of a binding variable, and applies false as well as
     * true.
     */
    public final void setItemSelected(boolean value) {
        this.itemSelected = value;
        Switch switchView = this.binding.toggle;
        i.c(switchView, "binding.switch1");
        switchView.setChecked(this.itemSelected);
    }

    public final String getToolTipInfo() {
        return this.toolTipInfo;
    }

    /**
     * The text is only stored; the binding receives just the boolean, so changing from one
     * non-empty text to another changes nothing it shows.
     */
    public final void setToolTipInfo(String toolTipData) {
        this.toolTipInfo = toolTipData;
        // Only a non-empty tool tip is shown
        this.binding.setChecked(!(toolTipData == null || toolTipData.length() == 0));
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String text) {
        this.title = text;
        if (text != null) {
            this.binding.setLabel(text);
        }

    }

    public final String getCloseText() {
        return this.closeText;
    }

    /**
     * Only stored; within this class, nothing but its getter reads it.
     */
    public final void setCloseText(String text) {
        this.closeText = text;
    }

    /**
     * The touch listener is attached after the binding is assigned and given this view, and it
     * replaces any touch listener already on the label.
     */
    public TwoStateToolTipView(Context context, AttributeSet attrs) {
        super(context, (AttributeSet) attrs, 0);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_two_state_tool_tip, this, true);
        i.c(inflated, "DataBindingUtil.inflate(…ate_tool_tip, this, true)");
        this.binding = (SwitchWithToolTipBindingBase) inflated;
        this.binding.setToolTip(this);
        TextView labelView = this.binding.labelView;
        i.c(labelView, "binding.textView");
        AlertDialogAction listener = new AlertDialogAction(this);
        labelView.setOnTouchListener(new DrawableRightTouchListener(labelView, listener));
    }

    /**
     * Declares no methods; the getter and setter above only store and return an instance.
     */
    public interface ToolTipSelectionAction {
    }
}

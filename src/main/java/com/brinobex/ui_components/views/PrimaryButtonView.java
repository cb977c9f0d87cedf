/*
 * Frame layout wrapping view_button_primary that registers itself as the binding's buttonView and
 * starts enabled. Text, tint and enabled state go through binding variables, while the text color
 * is set directly on the binding's button view. The action is only stored and returned.
 */
package com.brinobex.ui_components.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.ui.components.action.Action;
import app.databinding.PrimaryButtonBindingBase;

import x1.m.b.i;

public final class PrimaryButtonView extends FrameLayout {
   public PrimaryButtonBindingBase binding;

   public Action actionRequired;

   public String textButton;

   public ColorStateList colorStateList;

   public int textColor;

   /**
    * Unlike the title setters of the other button views, this one passes null on to the binding as
    * well.
    */
   public final void setTextButton(String text) {
      textButton = text;
      binding.setText(text);
   }

   /**
    * If no action was set, the field name is passed to i.g.
    */
   public final Action getActionRequired() {
      Action action = actionRequired;
      if (action == null) {
         i.g("actionRequired");
      }

      return action;
   }

   public final void setActionRequired(Action action) {
      i.d(action, "<set-?>");
      actionRequired = action;
   }

   public final void setEnable(boolean isEnable) {
      // The enabled flag is sent to the binding's enabled property.
      binding.setEnabled(isEnable);
   }

   public final String getTextButton() {
      return this.textButton;
   }

   public final ColorStateList getColorStateList() {
      return this.colorStateList;
   }

   /**
    * Null is stored and passed to setTint as well; nothing here filters it.
    */
   public final void setColorStateList(ColorStateList colorStateList) {
      this.colorStateList = colorStateList;
      binding.setTint(colorStateList);
   }

   public final int getTextColor() {
      return textColor;
   }

   /**
    * Applied directly to binding.button, not through a binding variable.
    */
   public final void setTextColor(int color) {
      textColor = color;
      binding.button.setTextColor(color);
   }

   /**
    * setEnable(true) runs after setButtonView, so every new button starts enabled.
    */
   public PrimaryButtonView(Context context, AttributeSet attrs) {
     super(context, (AttributeSet)attrs, 0);
     ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context),
         R.layout.view_button_primary, this, true);
     i.c(inflated, "DataBindingUtil.inflate(\u2026tton_primary, this, true)");
     binding = (PrimaryButtonBindingBase)inflated;
     textColor = R.color.white;
     binding.setButtonView(this);
     this.setEnable(true);
   }
}

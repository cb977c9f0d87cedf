/*
 * Wraps view_button_hc_secondary in a frame layout and passes itself to the binding as buttonView.
 * The title becomes the binding's text, and the color list colors the text and tints its compound
 * drawables. The action is only stored and returned for callers.
 */
package com.brinobex.ui_components.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.ui.components.ViewsExtensions;
import app.ui.components.action.Action;
import app.databinding.HcSecondaryButtonBindingBase;

import x1.m.b.i;

public final class HcSecondaryButtonView extends FrameLayout {
   public HcSecondaryButtonBindingBase binding;

   public Action actionRequired;

   public String title;

   public ColorStateList colorStateList;

   /**
    * A null title is stored, but the binding's text keeps its previous value.
    */
   public final void setTitle(String title) {
      this.title = title;
      if (title != null) {
         this.binding.setText(title);
      }

   }

   /**
    * If no action was set, the field name is passed to i.g.
    */
   public final Action getActionRequired() {
      Action action = this.actionRequired;
      if (action == null) {
         i.g("actionRequired");
      }

      return action;
   }

   public final void setActionRequired(Action action) {
      i.d(action, "<set-?>");
      this.actionRequired = action;
   }

   public final String getTitle() {
      return this.title;
   }

   public final ColorStateList getColorStateList() {
      return this.colorStateList;
   }

   /**
    * A null color is ignored, so the previous list and tint remain. A non-null one is applied to
    * both the text and its compound drawables.
    */
   public final void setColorStateList(ColorStateList color) {
      if (color != null) {
         this.colorStateList = color;
         this.binding.txtButton.setTextColor(color);
         TextView txtButton = this.binding.txtButton;
         i.c(txtButton, "binding.txtButton");
         ViewsExtensions.setCompoundDrawableTint(txtButton, color);
      }

   }

   /**
    * The cast requires the layout's generated binding to extend HcSecondaryButtonBindingBase; any
    * other binding fails here with ClassCastException.
    */
   public HcSecondaryButtonView(Context context, AttributeSet attrs) {
     super(context, attrs, 0);
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater,
        R.layout.view_button_hc_secondary, this, true);
    i.c(inflated, "DataBindingUtil.inflate(\u2026hc_secondary, this, true)");
     binding = (HcSecondaryButtonBindingBase)inflated;
    binding.setButtonView(this);
   }
}

/*
 * Wraps view_link_button_hc in a frame layout and passes itself to the binding as its button. The
 * title goes to the binding's text, and the color list colors the text and tints its compound
 * drawables. onClick runs the action that callers must set first.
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
import app.databinding.LinkButtonBindingBase;

import x1.m.b.i;

public final class HcLinkButtonView extends FrameLayout {
   public LinkButtonBindingBase binding;

   public Action actionRequired;

   public String title;

   public ColorStateList colorStateList;

   /**
    * A null title is stored, but the text already shown stays unchanged.
    */
   public final void setTitle(String text) {
      title = text;
      if (title != null) {
         binding.setText(text);
      }

   }

   /**
    * When no action was set, the field name is passed to i.g, so onClick depends on
    * setActionRequired having run first.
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

   /**
    * Click handler of the layout's button: runs the required action.
    */
   public final void onClick(android.view.View view) {
      getActionRequired().perform();
   }

   public final String getTitle() {
      return this.title;
   }

   public final ColorStateList getColorStateList() {
      return this.colorStateList;
   }

   /**
    * A null color is ignored, keeping the previous list and tint. Otherwise the list colors the
    * text and, through ViewsExtensions, tints the compound drawables of the same TextView.
    */
   public final void setColorStateList(ColorStateList color) {
      if (color != null) {
         colorStateList = color;
         binding.txtButton.setTextColor(color);
         TextView txtButton = binding.txtButton;
         i.c(txtButton, "binding.txtButton");
         ViewsExtensions.setCompoundDrawableTint(txtButton, color);
      }

   }

   /**
    * Inflation attaches the layout as this frame's child before the binding receives this view as
    * its button.
    */
   public HcLinkButtonView(Context context, AttributeSet attrs) {
     super(context, attrs, 0);
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.view_link_button_hc,
        this, true);
    i.c(inflated, "DataBindingUtil.inflate(\u2026nk_button_hc, this, true)");
     binding = (LinkButtonBindingBase)inflated;
    binding.setButton(this);
   }
}

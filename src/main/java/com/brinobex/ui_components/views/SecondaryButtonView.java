/*
 * Wraps view_button_secondary in a frame layout and passes itself to the binding as buttonView.
 * The title becomes the binding's text, and a color list colors the text and tints its compound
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
import app.databinding.SecondaryButtonBindingBase;

import x1.m.b.i;

public final class SecondaryButtonView extends FrameLayout {
   public SecondaryButtonBindingBase binding;

   public Action actionRequired;

   public String title;

   public ColorStateList colorStateList;

   /**
    * A null title is stored, but the binding's text keeps what it last showed.
    */
   public final void setTitle(String text) {
      this.title = text;
      if (text != null) {
         this.binding.setText(text);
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
    * A null color is ignored, so the previous list and tint stay in place. A non-null one goes to
    * the text color and, through ViewsExtensions, to the compound drawable tint.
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
    * The layout is attached to this frame during inflation, and then the binding is given this
    * view as buttonView.
    */
   public SecondaryButtonView(Context context, AttributeSet attrs) {
     super(context, attrs,0);
     ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context),
         R.layout.view_button_secondary, this, true);
     i.c(inflated, "DataBindingUtil.inflate(\u2026on_secondary, this, true)");
     binding = (SecondaryButtonBindingBase)inflated;
     binding.setButtonView(this);
   }
}

/*
 * Frame layout button built from view_image_right_button that passes itself to the binding as
 * button. A TextImageRight value supplies the label text and the image shown in the icon view.
 * onClick runs an action that must be set before the first click.
 */
package com.brinobex.ui_components.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.ui.components.action.Action;
import app.databinding.TextImageRightButtonBindingBase;

import x1.m.b.i;

public final class TextImageRightButton extends FrameLayout {
   public TextImageRightButtonBindingBase binding;

   public Action actionRequired;

   public TextImageRightButton.TextImageRight textImageRight;

   /**
    * A null value is ignored. Otherwise the drawable goes directly to binding.icon, while the
    * title goes through the binding's text variable.
    */
   public final void setTextImageRight(TextImageRightButton.TextImageRight textImageRight) {
      if (textImageRight != null) {
         this.textImageRight = textImageRight;
         Drawable imgRight = textImageRight.imgRight;
         this.binding.icon.setImageDrawable(imgRight);
         this.binding.setText(textImageRight.title);
      }

   }

   /**
    * If no action was set, the field name is passed to i.g, so onClick relies on setActionRequired
    * having run.
    */
   public final Action getActionRequired() {
      Action action = this.actionRequired;
      if (action == null) {
         i.g("actionRequired");
      }

      return action;
   }

   /**
    * Click handler of the layout's button: runs the required action.
    */
   public final void onClick(android.view.View view) {
      getActionRequired().perform();
   }

   public final void setActionRequired(Action action) {
      i.d(action, "<set-?>");
      this.actionRequired = action;
   }

   public final TextImageRightButton.TextImageRight getTextImageRight() {
      return this.textImageRight;
   }

   public TextImageRightButton(Context context, AttributeSet attrs) {
     super(context, (AttributeSet)attrs, 0);
     LayoutInflater inflater = LayoutInflater.from(context);
     ViewDataBinding inflated = DataBindingUtil.inflate(inflater,
         R.layout.view_image_right_button, this, true);
     i.c(inflated, "DataBindingUtil.inflate(\u2026right_button, this, true)");
     binding = (TextImageRightButtonBindingBase)inflated;
     binding.setButton(this);
   }

   /**
    * Label-plus-image value; equals and hashCode both use the title and the drawable.
    */
   public static final class TextImageRight {
      public String title;
      public Drawable imgRight;

      /**
       * imgRight is not passed to i.d, unlike title.
       */
      public TextImageRight(String title, Drawable imgRight) {
         i.d(title, "title");
         this.title = title;
         this.imgRight = imgRight;
      }

      @Override
      public String toString() {
         return "TextImageRight(title=" + this.title + ", imgRight=" + this.imgRight + ")";
      }

    @Override
    public int hashCode() {
      // Computes 31*titleHash + imageHash, with 0 for a null field; for example, title hash 2 and
      // image hash 5 give 62 + 5 = 67.
      String titleValue = this.title;
      int result = titleValue != null ? titleValue.hashCode() : 0;
      int scaled = result * 31;
      Drawable image = this.imgRight;
      result = scaled + (image != null ? image.hashCode() : 0);
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      // The same reference is equal at once; otherwise the other object must be a TextImageRight
      // whose title and image each pass i.a.
      if (this != obj) {
         if (obj instanceof TextImageRightButton.TextImageRight) {
           TextImageRightButton.TextImageRight other = (TextImageRightButton.TextImageRight)obj;
           if (i.a(this.title, other.title) && i.a(this.imgRight, other.imgRight)) {
             return true;
           }
         }

         return false;
      } else {
         return true;
      }
    }
 }
}

/*
 * Frame layout tile built from view_square_selectable_view that registers itself as the binding's
 * squareView. A SquareSelectable value supplies the icon and two texts, setItemSelected pushes a
 * selected flag to the binding, and every click goes to a ChangeSelectionAction that must be set
 * beforehand. The view never changes its own selection; it shows only the flag it is given.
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

import app.databinding.SquareSelectableBindingBase;

import x1.m.b.i;

public final class SquareSelectableView extends FrameLayout {
   public SquareSelectableBindingBase binding;

   public SquareSelectableView.SquareSelectable squareSelectable;

   /******************
    *
    *
    * GETTER
    *
    *
    *****************/
   public final SquareSelectableView.SquareSelectable getSquareSelectable() {
      return this.squareSelectable;
   }

   public final Boolean getItemSelected() {
      return itemSelected;
   }

   public Boolean itemSelected;

   /**
    * If no action was set, the field name is passed to i.g before onClick can use it.
    */
   public final SquareSelectableView.ChangeSelectionAction getChangeSelectionAction() {
      SquareSelectableView.ChangeSelectionAction action = this.changeSelectionAction;
      if (action == null) {
         i.g("changeSelectionAction");
      }

      return action;
   }

   public SquareSelectableView.ChangeSelectionAction changeSelectionAction;

   /******************
    *
    *
    * SETTER
    *
    *
    *****************/
   public final void setSquareSelectable(SquareSelectableView.SquareSelectable squareSelectable) {
      if (squareSelectable != null) {
         this.squareSelectable = squareSelectable;
         Drawable icon = squareSelectable.icon;
         this.binding.image.setImageDrawable(icon);
         this.binding.setPrimaryText(squareSelectable.type);
         this.binding.setSecondaryText(squareSelectable.name);
      }

   }

   /**
    * A null value is ignored, leaving both the field and the binding's selected state as they
    * were.
    */
   public final void setItemSelected(Boolean selected) {
      if (selected != null) {
         this.itemSelected = selected;
         this.binding.setSelected(selected);
      }

   }

   /**
    * Click handler of the layout's square: the click goes to the tile's selection action, whose
    * owner toggles the selection and redraws the square.
    */
   public final void onClick(android.view.View view) {
      getChangeSelectionAction().changeSelection();
   }

   public final void setChangeSelectionAction(SquareSelectableView.ChangeSelectionAction action) {
      i.d(action, "<set-?>");
      this.changeSelectionAction = action;
   }

   public SquareSelectableView(Context context, AttributeSet attrs) {
     super(context, (AttributeSet)attrs, 0);
     LayoutInflater inflater = LayoutInflater.from(context);
     ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.view_square_selectable_view, this, true);
     i.c(inflated, "DataBindingUtil.inflate(\u2026ectable_view, this, true)");
     binding = (SquareSelectableBindingBase)inflated;
     binding.setSquareView(this);
   }

   /**
    * Value describing one tile. equals and hashCode use all three fields, so two tiles with equal
    * icon, type and name are interchangeable as map or set keys.
    */
   public static final class SquareSelectable {
      public Drawable icon;
      public String type;
      public String name;

      /**
       * type is the only argument not passed to i.d.
       */
      public SquareSelectable(Drawable icon, String type, String name) {
         i.d(icon, "icon");
         i.d(name, "name");
         this.icon = icon;
         this.type = type;
         this.name = name;
      }

      @Override
      public String toString() {
         return "SquareSelectable(icon=" + this.icon + ", type=" + this.type + ", name=" + this.name + ")";
      }

    @Override
    public int hashCode() {
      // Combines the three hashes as 961*icon + 31*type + name in wrapping int arithmetic, with 0
      // for a null field; for example, hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
      int iconHash = this.icon != null ? this.icon.hashCode() : 0;
      int result = iconHash * 31;
      String value = this.type;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.name;
      return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
      // The same reference is equal at once; otherwise the other object must be a SquareSelectable
      // whose three fields each pass i.a against this one's.
      if (this != obj) {
         if (obj instanceof SquareSelectableView.SquareSelectable) {
           SquareSelectableView.SquareSelectable other = (SquareSelectableView.SquareSelectable)obj;
           if (i.a(this.icon, other.icon) && i.a(this.type, other.type) && i.a(this.name, other.name)) {
             return true;
           }
         }

         return false;
      }

      return true;
    }
 }




   /**
    * Callback run by onClick with no arguments, so an implementation must hold whatever state it
    * needs itself.
    */
   public interface ChangeSelectionAction {
      void changeSelection();
   }
}

/*
 * Abstract binding base for a card layout that keeps a selection image, a toolbar and three text
 * views as public final fields and leaves bindCard to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.charging.items.ChargeTokenItem;

public abstract class CardItemBaseBinding extends ViewDataBinding {

 public final  ImageView selectedImage;
  public final  Toolbar toolbar;
 public final  TextView dateText;
  public final  TextView nameText;
 public final  TextView onlyNameText;

  public CardItemBaseBinding(Object didl,View item,int dee,
ImageView selectedImage,
  ImageView imgSelected,
  Toolbar toolbar,
  TextView txtDate,
  TextView txtName,
  TextView txtOnlyName) {
    super(didl,item,dee);
    this.selectedImage=imgSelected;
    this.toolbar=toolbar;
    this.dateText=txtDate;
    this.nameText=txtName;
    this.onlyNameText=txtOnlyName;
  }

/**
 * Subclasses decide how a ChargeTokenItem reaches the card's views.
 */
public abstract void bindCard(ChargeTokenItem item) ;


}

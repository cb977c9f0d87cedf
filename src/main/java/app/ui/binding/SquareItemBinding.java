/*
 * Binds a connector view model to a single SquareSelectableView root. bindItem registers the item
 * in observable slot 0, and onFieldChange marks changes to the whole item and to property 19.
 * executeBindings passes the item, its squareSelectable and its current multipleChoice value to
 * the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.SquareSelectableView;

import app.charging.items.ConnectorItemVm;

public class SquareItemBinding extends SquareItemBaseBinding{

  /**
   * Bit 1 is a new or wholly changed item, bit 2 is property 19, and bit 4 comes from
   * invalidateAll.
   */
  public long dirtyFlags=-1L;
  public final SquareSelectableView selectable;

  public SquareItemBinding(DataBindingComponent d,View v1){
        // The layout's views are mapped before the superclass is built.
        this(d,v1,ViewDataBinding.mapBindings(d,v1,1,null,null));
  }

  private SquareItemBinding(DataBindingComponent d,View v1,Object[] ar){
        super(d,v1,1);
        this.selectable=(SquareSelectableView)ar[0];
        this.selectable.setTag(null);
        v1.setTag(R.id.dataBinding,this);
        invalidateAll();

  }

@Override
public void executeBindings(){;
    long flags;
    synchronized (this) {
       flags=this.dirtyFlags;
       this.dirtyFlags=0;
    }

    SquareSelectableView.SquareSelectable sq=null;
    boolean selected=false;

    ConnectorItemVm item=this.item;
    // 0x5 covers bits 1 and 4, and 0x7 covers all three. So a property-19 change (flags 2) only
    // re-applies the selection, while a rebind also resets the action and the square data. With no
    // item, the view gets null and false.
    if((flags&0x7L)!=0L){
      if((flags&0x5L) !=0){
        sq=item!=null?item.squareSelectable:null;
      }
      if(item !=null){
        Object checked=item.multipleChoice.getValue();
        // The value is unboxed, so multipleChoice must hold a Boolean while an item is bound.
        selected=(Boolean)checked;
      }
    }
    if((flags&0x5L)!=0L){
      this.selectable.setChangeSelectionAction(item);
      this.selectable.setSquareSelectable(sq);
      }
    if((flags&0x7L)!=0L){
    this.selectable.setItemSelected(selected);
    }
    }

  @Override
  public boolean hasPendingBindings() {
  synchronized (this) {
  if (this.dirtyFlags != 0) {
    return true;
  }
  }
  return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

  @Override
  public void invalidateAll() {
  synchronized (this) {
    this.dirtyFlags=4;
  }
  requestRebind();
  }

  @Override
  public boolean onFieldChange(int index,Object object,int var){
  boolean ret=false;
if(index!=0)
  return ret;

ConnectorItemVm item=(ConnectorItemVm)object;
if(var==0){
synchronized(this){
  this.dirtyFlags|=0x00000001L;
}
ret=true;
}else
  if(var==19){
  synchronized(this){
    this.dirtyFlags|=2;
  }
  ret=true;
  }


  return ret;

  }

@Override
  public void bindItem(ConnectorItemVm item){
    this.updateRegistration(0,item);
    this.item=item;
    synchronized(this){
      this.dirtyFlags |=1L;
  }
  this.notifyPropertyChanged(86);
  this.requestRebind();
  }

}

/*
 * Shows a NamedItem's name in a row's label. bindItem stores the item and sets dirty bit 1,
 * invalidateAll sets bit 2, and executeBindings writes the name when either bit is set. The item
 * is not registered as observable, so a later change to its name appears only after bindItem or
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

import app.charging.items.NamedItem;

public class SessionBinding extends SessionBaseBinding{

  public final static SparseIntArray VIEW_ID_MAP=new SparseIntArray();

  static{
    // Only the detail button is found by id, into slot 2; the container and label come from
    // binding tags in slots 0 and 1.
    SessionBinding.VIEW_ID_MAP.put(R.id.session_detail,2);

  }

  public final LinearLayout container;

  public final TextView label;
  public long dirtyFlags=-1L;
  public SessionBinding(DataBindingComponent didl,View item){
        // The layout's views are mapped before the superclass is built.
        this(didl,item,ViewDataBinding.mapBindings(didl,item,3,null,SessionBinding.VIEW_ID_MAP));
  }

  private SessionBinding(DataBindingComponent didl,View item,Object[] ar){
        super(didl,item,0,(Button)ar[2]);

        this.container=(LinearLayout)ar[0];
        this.container.setTag(null);
        this.label=(TextView)ar[1];
        this.label.setTag(null);
        item.setTag(R.id.dataBinding,this);
        invalidateAll();

  }

@Override
public void bindItem(NamedItem item){
  this.item=item;
  synchronized(this){
    this.dirtyFlags|=1L;
}
notifyPropertyChanged(86);
requestRebind();
}

@Override
public void executeBindings() {
  long flags;
  synchronized (this) {
    flags=this.dirtyFlags;
    this.dirtyFlags=0;
  }

  String iname=null;
  SessionBinding ren=this;
  NamedItem item=ren.item;

  // With no item bound, for example at flags 2 right after construction, the label is set with
  // null text.
  if((flags&0x3L)!=0 && item !=null){
    iname=item.name;
  }
  if((flags&0x3L)!=0){
  TextViewBindingAdapter.setText(ren.label,iname);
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
    this.dirtyFlags=2;
  }
  requestRebind();
}

@Override
public boolean onFieldChange(int index,Object object,int var){
  return false;
}

}

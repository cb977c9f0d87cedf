/*
 * Builds the binding for a charge-token card. The constructor maps six id-found views into slots 1
 * to 6 and the root CardView into slot 0, hands them to CardItemBaseBinding, and registers the
 * binding on the root view. A binding pass only clears the dirty flags, so no view is written from
 * data here. onFieldChange sets bit 1 when observable slot 0 reports a change to property id 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

import app.charging.items.ChargeTokenItem;
import androidx.databinding.DataBindingComponent;

public class CardItemBinding extends CardItemBaseBinding{

  public final static SparseIntArray VIEW_ID_MAP =new SparseIntArray();

  static{
    VIEW_ID_MAP.put(R.id.item_bar,1);
    VIEW_ID_MAP.put(R.id.img_selected,2);
    VIEW_ID_MAP.put(R.id.txt_name,3);
    VIEW_ID_MAP.put(R.id.txt_date,4);
    VIEW_ID_MAP.put(R.id.txt_only_name,5);
    VIEW_ID_MAP.put(R.id.img_icon,6);

  }

  /**
   * The constructor's invalidateAll sets this to 2; executeBindings resets it to 0, and
   * hasPendingBindings tests exactly that.
   */
  public long dirtyFlags=-1L;
  public final CardView card;

  public CardItemBinding(DataBindingComponent d,View item){
        // The layout's views are mapped before the superclass is built.
        this(d,item,ViewDataBinding.mapBindings(d,item,7,null,VIEW_ID_MAP));
  }

  private CardItemBinding(DataBindingComponent d,View item,Object[] ar){
        // The 1 reserves a single observable slot, which is why onFieldChange ignores any index
        // but 0; slot 1 is the toolbar, and slots 3, 4 and 5 are the name, date and name-only
        // texts.
        super(d,item,1,(ImageView)ar[6],
          (ImageView)ar[2],
          (Toolbar)ar[1],
        (android.widget.TextView)ar[4],
      (android.widget.TextView)ar[3],
      (android.widget.TextView)ar[5]);

        this.card=(CardView)ar[0];
        this.card.setTag(null);
        item.setTag(R.id.dataBinding,this);
        invalidateAll();

  }

@Override
public void executeBindings(){;
synchronized (this) {
  this.dirtyFlags=0;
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
  public void invalidateAll() {
synchronized (this) {
  this.dirtyFlags=2;
}
requestRebind();
  }

  @Override
  public boolean onFieldChange(int index,Object object,int var){
boolean ret=false;
if(index!=0)
  return ret;

ChargeTokenItem item=(ChargeTokenItem)object;
if(var==0){
synchronized(this){
  this.dirtyFlags|=0x00000001L;
}
ret=true;
}

return ret;

  }

  @Override
  public void bindCard(ChargeTokenItem item)
  {
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

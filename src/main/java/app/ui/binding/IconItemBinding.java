/*
 * Binds one menu row to an observable HcMoreMenuItem. bindItem registers the item in observable
 * slot 0 and marks it dirty. onFieldChange turns the item's property changes into dirty bits.
 * executeBindings then copies alpha to the container and iconRes to the icon view, each only when
 * its bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

import app.charging.items.HcMoreMenuItem;
import app.ext.common.CommonExtensionsKt;

public class IconItemBinding extends IconItemBaseBinding{

  public static final SparseIntArray VIEW_ID_MAP=new SparseIntArray();

  static{
    VIEW_ID_MAP.put(R.id.img_icon,2);
    VIEW_ID_MAP.put(R.id.txt_title,3);

  }

  /**
   * Bit 1 is the whole item, bits 2 and 4 come from onFieldChange, and bit 8 comes from
   * invalidateAll.
   */
  public long dirtyFlags=-1L;
  public final ImageView iconView;

  public IconItemBinding(DataBindingComponent d,View item){
        // The layout's views are mapped before the superclass is built.
        this(d,item,ViewDataBinding.mapBindings(d,item,4,null,VIEW_ID_MAP));
  }

  private IconItemBinding(DataBindingComponent d,View item,Object[] ar){
        super(d,item,1,(ImageView)ar[2],(ConstraintLayout)ar[0],(TextView)ar[3]);

        this.container.setTag(null);
        // Slot 1 is the tagged image that receives iconRes; slot 2 (img_icon) becomes the base
        // class's icon field.
        this.iconView=(ImageView)ar[1];
        this.iconView.setTag(null);
        item.setTag(R.id.dataBinding,this);
        invalidateAll();

  }

@Override
public void bindItem(HcMoreMenuItem item){
  updateRegistration(0,item);
  this.item=item;
  synchronized(this){
    this.dirtyFlags|=1L;
}
notifyPropertyChanged(86);
requestRebind();
}

@Override
public void executeBindings(){;
    final long flags;
    synchronized (this) {
       flags=this.dirtyFlags;
       this.dirtyFlags=0;
    }

    HcMoreMenuItem item=this.item;
    int num;
    float alpha=0.0F;
    float tmp=0f;
    num=0;
    // 0xB is bits 1, 2 and 8, and 0xD is bits 1, 4 and 8. So a change of property 11 (flags 2)
    // re-reads only alpha, and a change of property 34 (flags 4) re-reads only iconRes. A null
    // item yields alpha 0 and resource 0.
    if((flags&0xFL)!=0L){
      if((flags&0xBL)!=0L){
          alpha= (item !=null?item.alpha:tmp);
      }

      if((flags&0xDL) !=0){
        num=item !=null?item.iconRes:num;
      }

    }

    // View.setAlpha exists from API level 11, hence the SDK check.
    if((flags&0xBL)!=0L && ViewDataBinding.getBuildSdkInt()>=11){
      this.container.setAlpha(alpha);
    }
    if((flags&0xDL)!=0L){
    CommonExtensionsKt.setImageResourceSafely(this.iconView,num);
    }
    }

    @Override
    public boolean hasPendingBindings(){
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
      public void invalidateAll(){
        synchronized (this) {
          this.dirtyFlags=8;
        }
        requestRebind();
      }

      @Override
      public boolean onFieldChange(int index,Object object,int var){
    boolean ret=false;
    if(index!=0)
      return ret;

    HcMoreMenuItem item=(HcMoreMenuItem)object;
    // Property id 0 stands for a change of the whole item.
    if(var==0){
    synchronized(this){
      this.dirtyFlags|=1L;
    }
    ret=true;
    }else
      if(var==11){
      synchronized(this){
        this.dirtyFlags|=2L;
      }
      ret=true;
      }else
        if(var==34){
        synchronized(this){
          this.dirtyFlags|=4L;
        }
        ret=true;
        }


        return ret;
      }

}

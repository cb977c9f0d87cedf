/*
 * Binds a search screen whose root FrameLayout includes the search_container layout as a
 * FrameBinding2 child. This binding has no variables or observable slots of its own, so its job is
 * to keep the child in step. The lifecycle owner, invalidation, pending checks and binding passes
 * are all forwarded to frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;

public class SearchScreenBinding extends SearchScreenBaseBinding{

  public static final ViewDataBinding.IncludedLayouts INCLUDES=new ViewDataBinding.IncludedLayouts(2);
  public long dirtyFlags=-1L;
  public final FrameBinding2 frame;

  public final FrameLayout rootLayout;

  static{
    // The include sits inside root slot 0, and its binding lands in slot 1 of the two mapped
    // slots.
    SearchScreenBinding.INCLUDES.setIncludes(0,new String[]{"search_container"},new int[]{1},
    new int[]{R.layout.search_container});

  }

    public SearchScreenBinding(DataBindingComponent didl,View item){
        // The layout's views are mapped before the superclass is built.
        this(didl,item,ViewDataBinding.mapBindings(didl,item,2,SearchScreenBinding.INCLUDES,null));
    }

    private SearchScreenBinding(DataBindingComponent didl,View item,Object[] ar){
        // Zero observable slots, so onFieldChange has no index to handle and returns false.
        super(didl,item,0);

        this.frame=(FrameBinding2)ar[1];
        if(this.frame!=null)
          setContainedBinding(this.frame);

        this.rootLayout=(FrameLayout)ar[0];
        this.rootLayout.setTag(null);
        item.setTag(R.id.dataBinding,this);

        this.invalidateAll();

}
  @Override
  public void setLifecycleOwner(LifecycleOwner lo){
    super.setLifecycleOwner(lo);
    frame.setLifecycleOwner(lo);
  }
@Override
public void executeBindings() {;
synchronized (this) {
  this.dirtyFlags=0;
}

  executeBindingsOn(this.frame);

}

@Override
public boolean hasPendingBindings() {
synchronized (this) {
  if (this.dirtyFlags != 0) {
    return true;
  }
}
if(frame.hasPendingBindings())
{
  return true;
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
  // Bit 1 only flags that a pass is needed; executeBindings forwards to the child whatever bits
  // were set.
  this.dirtyFlags=1;
}
    frame.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int index,Object object,int var){
  boolean ret=false;

    switch(index){

     default :
     ret=false;
     break;

    }
    return ret;
  }


}

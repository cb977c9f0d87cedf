/*
 * Binds the home screen layout, which includes three child layouts (a cobrand logo panel, a filter
 * view and a no-charge-points view) around a list and a search container. The constructor maps
 * eight view slots and passes the children and views to ListCoordinatorBinding. It also registers
 * each child as contained, so the child rebinds along with this binding. Later calls fan out: the
 * lifecycle owner, invalidation, pending checks and executeBindings all reach the three children.
 * onFieldChange turns a child's change into a dirty bit of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.ListLayout;

public class HomeBinding extends ListCoordinatorBinding{

  public static final ViewDataBinding.IncludedLayouts INCLUDES=new ViewDataBinding.IncludedLayouts(8);
  public static final SparseIntArray VIEW_ID_MAP;

  static{
    // Each entry gives the slot of the parent view holding the include and the slot its binding
    // lands in: the includes inside slots 0, 1 and 2 land in slots 3, 5 and 4, and the size 8
    // matches the slot count passed to mapBindings.
    HomeBinding.INCLUDES.setIncludes(0,new String[]{"view_current_cobrand_logo"},new int[]{3},new int[]{R.layout.view_current_cobrand_logo});
    HomeBinding.INCLUDES.setIncludes(1,new String[]{"view_no_charge_points"},new int[]{5},new int[]{R.layout.view_no_charge_points});
    HomeBinding.INCLUDES.setIncludes(2,new String[]{"view_current_filter"},new int[]{4},new int[]{R.layout.view_current_filter});

    VIEW_ID_MAP=new SparseIntArray();
    // Views found by id rather than by binding tag take the last two slots.
    HomeBinding.VIEW_ID_MAP.put(R.id.search_container,6);
    HomeBinding.VIEW_ID_MAP.put(R.id.list_view,7);

  }

  public final LinearLayout contentLayout;
  public final FrameLayout searchContainer;
  public long dirtyFlags=-1L;

  public HomeBinding(DataBindingComponent didl,View item){
    // The layout's views are mapped before the superclass is built.
    this(didl,item,ViewDataBinding.mapBindings(didl,item,8,HomeBinding.INCLUDES,HomeBinding.VIEW_ID_MAP));
  }

  private HomeBinding(DataBindingComponent didl,View item,Object[] args){
    super(didl,item,3,(FlagsBinding)args[3],
    (FabBaseBinding)args[4],
    (TextBindingBase)args[5],
    (ListLayout)args[7],
    (CoordinatorLayout)args[1],
    (FrameLayout)args[6]);

    // Marking each child as contained ties its rebinds to this parent; a null child is skipped.
    ViewDataBinding v=this.headerBinding;
    if(v!=null)
      setContainedBinding(v);


  v=this.contentBinding;
  if(v!=null)
    setContainedBinding(v);

  v=this.footerBinding;
  if(v!=null)
    setContainedBinding(v);

    this.contentLayout=(LinearLayout)args[0];
    this.contentLayout.setTag(null);
    this.searchContainer=(FrameLayout)args[2];
    this.searchContainer.setTag(null);
    this.coordinatorLayout.setTag(null);
    item.setTag(R.id.dataBinding,this);

  this.invalidateAll();

  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lo){
    super.setLifecycleOwner(lo);
    // Each child gets the same owner, so lifecycle-aware values it observes follow this screen's
    // owner.
    headerBinding.setLifecycleOwner(lo);
    contentBinding.setLifecycleOwner(lo);
    footerBinding.setLifecycleOwner(lo);

  }
@Override
public void executeBindings() {;
synchronized (this) {
  this.dirtyFlags=0;
}
  // Runs each child's pending bindings now, in header, content, footer order, whatever this
  // binding's own flags were.
  executeBindingsOn(this.headerBinding);
  executeBindingsOn(this.contentBinding);
  executeBindingsOn(this.footerBinding);
}

@Override
public boolean hasPendingBindings() {
synchronized (this) {
  if (this.dirtyFlags != 0) {
    return true;
  }
}
// This binding's own flags are checked first; pending work in any child also counts.
if(headerBinding.hasPendingBindings())
{
  return true;
}
if(contentBinding.hasPendingBindings())
{
  return true;
}
if(footerBinding.hasPendingBindings())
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
  // Bit 8 marks a full refresh, and the children are invalidated too, so the next pass redoes all
  // of them.
  this.dirtyFlags=8L;
}

  headerBinding.invalidateAll();

  contentBinding.invalidateAll();
    footerBinding.invalidateAll();

requestRebind();
  }

  @Override
  public boolean onFieldChange(int index,Object object,int var){
boolean ret=false;

    // The index names the child that reported (0 header, 1 content, 2 footer), and a change to its
    // property id 0 sets bit 1, 2 or 4 respectively; any other property id or index returns false.
    switch(index){
    case 0:
    ret=this.onHeaderBindingChange((FabBaseBinding)object,var);
    break;
    case 1:
      ret=this.onContentBindingChange((TextBindingBase)object,var);
      break;
      case 2:
     ret=this.onFooterBindingChange((FlagsBinding)object,var);
     break;
     default :
     ret=false;
     break;

    }
    return ret;
  }


  private boolean onHeaderBindingChange(FabBaseBinding item,int var){
     boolean ret=false;
   if(var==0){
   synchronized(this){
     this.dirtyFlags|=0x00000001L;
}
ret=true;
}
return ret;
  }

     private boolean onContentBindingChange(TextBindingBase item,int var){
      boolean ret=false;
    if(var==0){
    synchronized(this){
      this.dirtyFlags|=2L;
}
ret=true;
}
return ret;
     }

        private boolean onFooterBindingChange(FlagsBinding item,int var){
         boolean ret=false;
       if(var==0){
       synchronized(this){
         this.dirtyFlags|=4L;
}
ret=true;
}
return ret;
       }
}

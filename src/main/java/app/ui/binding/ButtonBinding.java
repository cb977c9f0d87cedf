/*
 * Binds a layout holding a button to a ReportVehicleVm, so that a click pushes kotlin Unit into
 * the view model's clickRelay. bindViewModel stores the model and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings reads and clears the bits under the lock. It then
 * attaches a ClickHandler that is created once and reused, or a null listener when no model is
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

import app.charging.items.ReportVehicleVm;
import androidx.databinding.DataBindingComponent;

public class ButtonBinding extends ButtonBaseBinding{

  /**
   * Maps the R.id.text view to slot 2 of the array that mapBindings returns; slots 0 and 1 come
   * from the layout's binding tags, which is why their tags are cleared afterwards.
   */
  public final static SparseIntArray VIEW_ID_MAP=new SparseIntArray();

        static{
        VIEW_ID_MAP.put(R.id.text,2);
        }

  public ClickHandler clickHandler;
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 2 before the binding is
   * used.
   */
  public long dirtyFlags=-1L;

  public final Button button;
  public final RelativeLayout container;

  public ButtonBinding(DataBindingComponent d,View item){
        // The layout's views are mapped before the superclass is built.
        this(d,item,ViewDataBinding.mapBindings(d,item,3,null,VIEW_ID_MAP));
  }

  private ButtonBinding(DataBindingComponent d,View item,Object[] ar){
        super(d,item,0,(TextView)ar[2]);
        this.container=(RelativeLayout)ar[0];
        this.container.setTag(null);
        this.button=(Button)ar[1];
        this.button.setTag(null);
        // Registers the binding on the root view so it can be looked up from that view later.
        item.setTag(com.brinobex.businessapp.R.id.dataBinding,this);

        invalidateAll();

}

@Override
public void bindViewModel(ReportVehicleVm viewModel)
{
  this.viewModel=viewModel;
  synchronized(this){
    this.dirtyFlags |=1L;
}
  this.notifyPropertyChanged(86);
  this.requestRebind();
}

@Override
public void executeBindings(){;
  long flags;
  synchronized (this) {
  flags=this.dirtyFlags;
    this.dirtyFlags=0;
  }
  ClickHandler ch=null;
  ReportVehicleVm viewModel=this.viewModel;
  // Example: right after construction the flags are 2, so 2 & 3 is nonzero, but the model is null
  // and the button's listener is cleared; after bindViewModel, the handler gets the model and is
  // attached.
  if((flags &0x3L)!=0 && viewModel !=null){
    ClickHandler clickH=this.clickHandler;

    if(clickH==null){
      ClickHandler clay=new ClickHandler();
      clickH=clay;
      this.clickHandler=clickH;
    }
    clickH.value=viewModel;
    ch=clickH;
  }
  if((flags &0x3L)!=0){
    this.button.setOnClickListener(
      ch
      );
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
  return false;
  }

   public static class ClickHandler implements View.OnClickListener{

   public ReportVehicleVm value;

   @Override
   public  void onClick(View view){
     value.clickRelay.accept(kotlin.Unit.INSTANCE);
   }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

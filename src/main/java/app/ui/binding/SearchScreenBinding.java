package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;

/**
 * Search screen that only hosts one include, placed in view slot 1.
 */
public class SearchScreenBinding extends SearchScreenBaseBinding{

  public static final ViewDataBinding.f INCLUDES=new ViewDataBinding.f(2);
  public long dirtyFlags=-1L;
  public final FrameBinding2 frame;

  public final FrameLayout rootLayout;

  static{
    // The constructor casts slot 1 to FrameBinding2, so the include has to stay in that slot.
    SearchScreenBinding.INCLUDES.a(0,new String[]{"search_container"},new int[]{1},
    new int[]{R.layout.search_container});

  }

    public SearchScreenBinding(q1.k.e didl,View item){
        // The layout's views are mapped before the superclass is built.
        this(didl,item,ViewDataBinding.v(didl,item,2,SearchScreenBinding.INCLUDES,null));
    }

    private SearchScreenBinding(q1.k.e didl,View item,Object[] ar){
        // The value 0 means no observed fields, which is why onFieldChange handles no index.
        super(didl,item,0);

        this.frame=(FrameBinding2)ar[1];
        // Sets this binding as the include's parent so rebinds reach it.
        if(this.frame!=null)
          this.frame.l_2=this;

        this.rootLayout=(FrameLayout)ar[0];
        this.rootLayout.setTag(null);
        item.setTag(R.id.dataBinding,this);

        this.invalidateAll();

}
  @Override
  public void B(q1.q.j lo){
    super.B(lo);
    // The lifecycle owner is passed on so the include's observers follow the same lifecycle.
    frame.B(lo);
  }
@Override
public void executeBindings() {;
synchronized (this) {
  this.dirtyFlags=0;
}

  // The only work here is running the include's pending bindings.
  this.frame.n();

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
  public void invalidateAll() {
synchronized (this) {
  this.dirtyFlags=1;
}
    frame.invalidateAll();
    z();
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

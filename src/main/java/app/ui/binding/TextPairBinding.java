/*
 * Shows two strings in the two TextViews of a FrameLayout. Each setter stores its text, sets its
 * own dirty bit and requests a rebind. executeBindings writes only the labels whose own bit, or
 * the full-refresh bit, is set. setVariable routes the two variable ids to the same setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

public class TextPairBinding extends TextPairBaseBinding{

        /**
         * Bit 1 is the first text, bit 2 the second, and bit 4 comes from invalidateAll.
         */
        public long dirtyFlags=-1L; 
        public final FrameLayout container;
        public final TextView firstLabel;
        public final TextView secondLabel;

        public TextPairBinding(DataBindingComponent d,View item){
        // The layout's views are mapped before the superclass is built.
        this(d,item,ViewDataBinding.mapBindings(d,item,3,null,null));
        }

        private TextPairBinding(DataBindingComponent d,View item,Object[] ar){
        super(d,item,0);
        this.container=(FrameLayout)ar[0];
        this.container.setTag(null);
        this.firstLabel=(TextView)ar[1];
        this.firstLabel.setTag(null);
        this.secondLabel=(TextView)ar[2];
        this.secondLabel.setTag(null);
        item.setTag(R.id.dataBinding,this);
        invalidateAll();

}

@Override
public void setFirstText(String text){
  this.firstText=text;
  synchronized(this){
    this.dirtyFlags|=1L;
}
notifyPropertyChanged(47);
requestRebind();
}

@Override
public void setSecondText(String text){
  this.secondText=text;
  synchronized(this){
    this.dirtyFlags|=2L;
}
notifyPropertyChanged(83);
requestRebind();
}

@Override
public void executeBindings(){;
String firstText;
long flags;
String secondText;
// The flags are read and cleared in one synchronized block, so a bit set by a setter after this
// point is kept for the next pass.
synchronized (this) {
  flags=this.dirtyFlags;
  this.dirtyFlags=0;
}

firstText=this.firstText;
secondText=this.secondText;

// 0x5 is bits 1 and 4, and 0x6 is bits 2 and 4. After only setSecondText the flags are 2, so just
// the second label is written; after invalidateAll (4), both are.
if((flags&0x5L)!=0){
TextViewBindingAdapter.setText(this.firstLabel,firstText);
}
  if((flags&0x6L)!=0){
  TextViewBindingAdapter.setText(this.secondLabel,secondText);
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
        // Any other id returns false; a value that is not a String fails the cast.
        if (47 == variableId) {
            setFirstText((String) variable);
        }
        else if (83 == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void invalidateAll() {
  synchronized (this) {
    this.dirtyFlags=4L;
  }
  requestRebind();
  }

  @Override
  public boolean onFieldChange(int index,Object object,int var){
  return false;
  }

}

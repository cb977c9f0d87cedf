/*
 * Binds an icon-and-title row, laid out in a ConstraintLayout, with no settable variables.
 * mapBindings fills three slots from the id map. The constructor passes the icon and title to the
 * parent and keeps the root. executeBindings only clears the dirty bits, so the views keep
 * whatever the layout or other code put in them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.charging.items.LinkItem;

import com.brinobex.businessapp.R;

import androidx.databinding.DataBindingComponent;

public class ImageTitleBindingImpl extends ImageTitleBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The title goes to slot 1 and the icon to slot 2; slot 0 is the root layout.
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.imageView9, 2);
  }

  public final ConstraintLayout root;

  public long dirtyFlags = -1L;

  public ImageTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ImageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, the one that onFieldChange routes to
    // onChangeItem.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
    );
    this.root = (ConstraintLayout) bindings[0];
      this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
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
      // 0x2 is the full-refresh bit; 0x1 is left to onChangeItem.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      case 0 :
            return onChangeItem((LinkItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(LinkItem item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}

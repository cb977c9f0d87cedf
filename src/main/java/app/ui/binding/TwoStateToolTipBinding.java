/*
 * Binds a TwoStateToolTipItem to a single TwoStateToolTipView that is also the root. setViewModel
 * registers the item in local slot 0, so a whole-object change (fieldId 0) marks bit 1 and a
 * change to field 65 marks bit 2. executeBindings then pushes the title, the subtitle as tool-tip
 * info, the item as the selection action and the selected state to the view. The close text is
 * loaded from resources only on a full refresh, which is flag 4 from invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.charging.items.TwoStateToolTipItem;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.TwoStateToolTipView;

public class TwoStateToolTipBinding extends StatusBinding3 {
    public long mDirtyFlags;
    public final TwoStateToolTipView toolTip;

    public TwoStateToolTipBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root tool-tip view; there are no ids or includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TwoStateToolTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.toolTip = (TwoStateToolTipView) bindings[0];
        this.toolTip.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags | 1;
                    }

                    return true;
                }

                if(fieldId == 65) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags | 2;
                    }

                    return true;
                }

                return changed;
            }
            default: {
                return changed;
            }
        }
    }

    @Override
    public void setViewModel(TwoStateToolTipItem viewModel) {
        // Registering before storing lets property changes on the new item reach onFieldChange;
        // the previous item's registration is replaced.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }

        this.notifyPropertyChanged(0x56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title = null;
        String toolTipInfo = null;
        boolean itemSelected = false;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        TwoStateToolTipItem viewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so selected is re-read for any of them.
        long selectionFlags = 7 & dirtyFlags;
        if(selectionFlags != 0) {
            // Mask 5 (bits 1 and 4) leaves out field 65: for example, dirtyFlags 2 skips title,
            // action and info and refreshes only the selection.
            if((5 & dirtyFlags) != 0 && viewModel != null) {
                title = viewModel.title;
                toolTipInfo = viewModel.subtitle;
            }

            if(viewModel != null) {
                itemSelected = viewModel.selected;
            }
        }

        // With a null item, null title, info and action are passed to the view.
        if((5 & dirtyFlags) != 0) {
            this.toolTip.setTitle(title);
            this.toolTip.setChangeSelectionAction(viewModel);
            this.toolTip.setToolTipInfo(toolTipInfo);
        }

        // itemSelected stays false when no item is set.
        if(selectionFlags != 0) {
            this.toolTip.setItemSelected(itemSelected);
        }

        if((dirtyFlags & 4) != 0) {
            // Bit 4 comes only from invalidateAll, so the string is loaded once per full refresh.
            this.toolTip.setCloseText(this.toolTip.getResources().getString(R.string.close));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setViewModel reports variable id 86.
        boolean variableSet = false;
        if(variableId == 0x56) {
            this.setViewModel((TwoStateToolTipItem) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 alone is enough for a full refresh, because masks 5 and 7 both include it.
            this.mDirtyFlags = 4;
        }

        super.requestRebind();
    }
}

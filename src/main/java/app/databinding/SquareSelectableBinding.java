/*
 * Binds a selectable square tile from four values: a selected flag, a primary and a secondary
 * text, and a SquareSelectableView that receives clicks. The setters mark bit 0 for selected, bit
 * 1 for the secondary text, bit 2 for the view and bit 3 for the primary text; invalidateAll uses
 * bit 4, which every mask includes. executeBindings picks the container background from the
 * selection and hides the primary label when it has no text. It also writes both label texts and
 * forwards clicks on the root layout to the view through one reusable listener.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.SquareSelectableView;

public class SquareSelectableBinding extends SquareSelectableBindingBase {
    @Override
    public void setSelected(Boolean bind) {
        this.selected = bind;

        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }

        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setSecondaryText(String bind) {
        this.secondaryText = bind;

        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }

        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public void setPrimaryText(String bind) {
        this.primaryText = bind;

        synchronized (this) {
            mDirtyFlags |= 0b1000L;
        }

        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public void setSquareView(SquareSelectableView bind) {
        this.squareView = bind;

        synchronized (this) {
            mDirtyFlags |= 0b100L;
        }

        notifyPropertyChanged(84);
        requestRebind();
    }

    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public SquareSelectableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                5, null, VIEWS_WITH_IDS));
    }

    private SquareSelectableBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot 4 is the image found by id, slots 2 and 3 the primary and secondary labels, slot 1
        // the container, and slot 0 the root LinearLayout.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[1]);

        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Maps R.id.imgItem to slot 4, so mapBindings fills that slot by looking up the view's id.
     * This is also why the constructor leaves the image's tag alone.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.imgItem, 4);
    }

    public final LinearLayout layout;
    public SquareSelectableClickListener clickListener;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final SquareSelectableView squareView = this.squareView;
        final String secondaryText = this.secondaryText;
        final Boolean selected = this.selected;
        final String primaryText = this.primaryText;
        final long dSelected = dirtyFlags & 0b10001L;

        int selectedDrawable = 0;
        Drawable ExecuteBindingsjavaIcontainerAndroidGraphicsDrawableDrawable = null;
        // safeUnbox turns a null Boolean into false, so an unset selection is drawn as unselected.
        boolean ExecuteBindingsselected = ViewDataBinding.safeUnbox(selected);
        if (dSelected != 0L) {
            if (ExecuteBindingsselected) {
                dirtyFlags |= 0b1000000L;
            } else {
                dirtyFlags |= 0b100000L;
            }
        }
        if (dSelected != 0L) {
            // A selected tile gets the black rounded square and an unselected one the gray; the
            // drawable is loaded through AppCompatResources with the container's context.
            selectedDrawable = ExecuteBindingsselected ? R.drawable.bg_rounded_square_black
                    : R.drawable.bg_rounded_square_gray;
            Context context = this.container.getContext();
            ExecuteBindingsjavaIcontainerAndroidGraphicsDrawableDrawable =
                    AppCompatResources.getDrawable(context, selectedDrawable);
        }

        SquareSelectableClickListener clickSquareViewListener = null;
        // Mask 0b10100 is a view change or a full refresh. The single cached listener is created
        // on first use and only its target changes afterwards.
        if ((dirtyFlags & 0b10100L) != 0L && squareView != null) {
            clickSquareViewListener = this.clickListener;
            if (clickSquareViewListener == null) {
                clickSquareViewListener = new SquareSelectableClickListener();
                clickListener = clickSquareViewListener;
            }

            clickSquareViewListener.value = squareView;
        }

        int containerPrimaryTextVISIBLEGONE = 0;
        if ((dirtyFlags & 0b11000L) != 0L) {
            // Only a null text hides the label. For example, null gives View.GONE, while an empty
            // string gives View.VISIBLE and an empty label.
            containerPrimaryTextVISIBLEGONE = (primaryText != null) ? 1 : 0;
            if ((dirtyFlags & 0b11000L) != 0L) {
                if (containerPrimaryTextVISIBLEGONE != 0) {
                    dirtyFlags |= 0b100000000L;
                } else {
                    dirtyFlags |= 0b10000000L;
                }
            }
            containerPrimaryTextVISIBLEGONE = containerPrimaryTextVISIBLEGONE != 0 ?
                    View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0b10100L) != 0L) {
            // With squareView null the listener is still null here, so the layout's click listener
            // is removed.
            this.layout.setOnClickListener(clickSquareViewListener);
        }

        if ((dirtyFlags & 0b11000L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
            this.primaryLabel.setVisibility(containerPrimaryTextVISIBLEGONE);
        }

        // Mask 0b10010 is a secondary text change or a full refresh.
        if ((dirtyFlags & 0b10010L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
        }

        if (dSelected != 0L) {
            this.container.setBackground(ExecuteBindingsjavaIcontainerAndroidGraphicsDrawableDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 4 alone also replaces the -1 start value, so the first pass applies
            // background, texts, visibility and listener.
            this.mDirtyFlags = 0b10000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }

    /**
     * Click listener on SquareSelectableView.
     */
    public static class SquareSelectableClickListener implements View.OnClickListener {
        public SquareSelectableView value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (38 == variableId) {
            setSelected((Boolean) variable);
        } else if (55 == variableId) {
            setSecondaryText((String) variable);
        } else if (82 == variableId) {
            setPrimaryText((String) variable);
        } else if (84 == variableId) {
            setSquareView((SquareSelectableView) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds two strings to two labels in a LinearLayout. Each setter stores its string, sets its own
 * dirty bit, notifies listeners and requests a rebind; executeBindings then updates only the
 * labels whose own bit, or the full-invalidation bit, is set. setVariable routes ids 9 and 25 to
 * those setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

public class TitleSubtitleBinding2 extends TextPairBinding2 {

    public final LinearLayout root;
    public long dirtyFlags = -1;

    public TitleSubtitleBinding2(DataBindingComponent component, View root) {
        // No id map: all three views are found from layout tags, with slot 0 the root and slots 1
        // and 2 the labels.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private TitleSubtitleBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFirstText(String text) {
        firstText = text;
        synchronized (this) {
            // Bit 2 marks the first text, bit 1 the second text, and bit 4 comes from
            // invalidateAll.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setSecondText(String text) {
        secondText = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long rawDirtyFlags;
        String tempFirstText, tempSecondText;
        synchronized(this) {
            rawDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter running at this point sets its
        // bit again, so its value is applied on the next pass.
        tempFirstText = firstText;
        tempSecondText = secondText;

        // Mask 6 covers bits 2 and 4. Example: after only setSecondText the mask is 1, so 1 & 6 =
        // 0 skips this label, while 1 & 5 = 1 updates the second label.
        if ((rawDirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, tempFirstText);
        }
        if ((rawDirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, tempSecondText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing; a value that is not a String fails the
        // cast.
        if (9 == variableId) {
            setFirstText((String) variable);
        }
        else if (25 == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites with 4, which both masks in executeBindings contain, so both labels are
            // set on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object objectToObserve, int fieldId) {
        return false;
    }
}

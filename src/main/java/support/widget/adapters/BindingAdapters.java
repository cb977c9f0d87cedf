/*
 * Static pass-throughs from binding expressions to the data binding library's TextView and
 * CompoundButton adapters. None of them keeps state, so each call acts only on the view it is
 * given.
 */
package support.widget.adapters;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding adapters that the bindings call for text and checkable views. Each one hands on to
 * the data binding library's adapter, which skips the call when the view already shows the value.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /**
     * Sets the listener for user changes; a non-null attrChanged listener is told of every change
     * as well, so a two-way binding can read the new state.
     */
    public static void setCheckedChangeListener(CompoundButton view,
            CompoundButton.OnCheckedChangeListener listener, InverseBindingListener attrChanged) {
        // A CompoundButton holds a single checked-change listener, and each call here replaces it.
        // When attrChanged is null the given listener is installed as is, so passing null for both
        // removes any earlier listener.
        CompoundButtonBindingAdapter.setListeners(view, listener, attrChanged);
    }
}

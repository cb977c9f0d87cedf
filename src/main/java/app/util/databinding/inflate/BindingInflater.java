/*
 * Inflates a data-binding layout for a dialog fragment after checking one caller-chosen argument
 * for null, and reports a null binding with the caller's message instead of returning it.
 */
package app.util.databinding.inflate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Shared step of the dialog fragments that inflate a data-binding layout.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    /**
     * {@code DataBindingUtil.inflate(inflater, layoutId, container, attachToParent)}, after
     * checking that {@code checked} (the parameter named {@code parameterName}) is not null;
     * {@code message} names the call when the result is null.
     */
    public static <T extends ViewDataBinding> T inflate(Object checked, String parameterName, LayoutInflater inflater,
                                                        int layoutId, ViewGroup container, boolean attachToParent,
                                                        String message) {
        // The check runs before inflating, so a null argument fails before any layout work; the
        // NullPointerException message is the parameter name.
        Objects.requireNonNull(checked, parameterName);
        T binding = DataBindingUtil.inflate(inflater, layoutId, container, attachToParent);
        // Any null binding becomes a NullPointerException carrying message, so callers never
        // receive null.
        return Objects.requireNonNull(binding, message);
    }
}

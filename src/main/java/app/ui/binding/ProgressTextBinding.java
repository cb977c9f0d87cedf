/*
 * Base binding for a progress screen with a spinner and a message text; a subclass implements
 * setStatus, which takes a BleConnectCpFlowViewModel or null, and no bindable field for it is
 * declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ble.connectcp.BleConnectCpFlowViewModel;

public abstract class ProgressTextBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar spinner;
    @NonNull
    public final TextView messageView;

    public ProgressTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar spinner, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.messageView = messageView;
    }

    public abstract void setStatus(@Nullable BleConnectCpFlowViewModel status);

}

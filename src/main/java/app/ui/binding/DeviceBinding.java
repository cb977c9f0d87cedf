package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.holders.ListLocationHolder;

/**
 * Base whose header is an included SessionBinding2; the device holder is set through setDevice.
 */
public abstract class DeviceBinding extends ViewDataBinding {
    public final SessionBinding2 header;

    public ListLocationHolder device;

    public DeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SessionBinding2 header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    public abstract void setDevice(ListLocationHolder device);

}

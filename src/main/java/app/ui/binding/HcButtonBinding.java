/*
 * Abstract holder for a layout whose one stored view is a primary button, with an abstract setter
 * for a BleConnectCpFlowViewModel that a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.ble.connectcp.BleConnectCpFlowViewModel;

public abstract class HcButtonBinding extends ViewDataBinding {
    public final HcPrimaryButtonView button;

    public abstract void setViewModel(BleConnectCpFlowViewModel bleConnectCpFlowViewModel);

    public HcButtonBinding(Object obj, View view, int i, HcPrimaryButtonView hcPrimaryButtonView, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.button = hcPrimaryButtonView;
    }
}

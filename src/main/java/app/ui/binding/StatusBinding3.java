/*
 * Abstract binding with no view fields, only a TwoStateToolTipItem model slot whose setter a
 * concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.TwoStateToolTipItem;

public abstract class StatusBinding3 extends ViewDataBinding {
    public TwoStateToolTipItem viewModel;

    public abstract void setViewModel(TwoStateToolTipItem twoStateToolTipItem);

    public StatusBinding3(Object obj, View view, int i) {
        super(obj, view, i);
    }
}

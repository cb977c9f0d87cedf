/*
 * Abstract binding for a single Switch tied to a SettingsViewItem, which subclasses receive
 * through setSetting; the setting field starts as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import app.charging.items.SettingsViewItem;

public abstract class SwitchBindingBase extends ViewDataBinding {
    public SettingsViewItem setting;
    public final Switch toggle;

    public SwitchBindingBase(Object component, View root, int bloccalFieldId, Switch toggle) {
        super(component, root, bloccalFieldId);
        this.toggle = toggle;
    }

    public abstract void setSetting(SettingsViewItem Setting);
}

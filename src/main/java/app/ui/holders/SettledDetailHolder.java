/*
 * Holds a data-bound switch row for SettingsViewItem. The view is bound once when the holder is
 * created, and bind hands each setting to that binding. The constructor is private, so instances
 * come only from the nested factory.
 */
package app.ui.holders;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import app.charging.items.SettingsViewItem;
import app.ui.binding.SwitchBindingBase;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public class SettledDetailHolder extends ItemViewHolder<SettingsViewItem> {

    public final SwitchBindingBase binding;

    private SettledDetailHolder(View itemView) {
        super(itemView);
        // DataBindingUtil.bind needs a view from a data-binding layout, and the cast requires that
        // layout's binding to be SwitchBindingBase.
        this.binding = (SwitchBindingBase) DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(SettingsViewItem setting) {
        binding.setSetting(setting);
    }

    public static class SettledDetailHolderFactory
        implements ItemViewHolderFactory<SettingsViewItem> {

        @Override
        public ItemViewHolder<SettingsViewItem> createViewHolder(View view) {
            return new SettledDetailHolder(view);
        }
    }
}

/*
 * Abstract binding for a settings screen with a toolbar, a LinearLayout root and a RecyclerView
 * list; SettingsScreenBinding fills it from its mapped slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsLayoutBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    /**
     * Inside the constructor the bare name root is the View parameter; the layout argument is what
     * lands in this field.
     */
    public final LinearLayout root;
    public final RecyclerView settingsList;

    public SettingsLayoutBinding(Object component, View root, int fieldCount, Toolbar appBar, ProgressBar progress, LinearLayout layout, RecyclerView list) {
        super(component, root, fieldCount);

        this.toolbar = appBar;
        this.root = layout;
        this.settingsList = list;
    }
}

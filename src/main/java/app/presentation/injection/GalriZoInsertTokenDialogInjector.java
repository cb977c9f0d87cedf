/*
 * Declares the injection component for the GalriZoInsertTokenDialogFragment dialog: a ComponentDef
 * over it with a Builder typed by SettingsBinding.
 */
package app.presentation.injection;

import com.brinobex.presentation.hc.activate_cp.GalriZoInsertTokenDialogFragment;
import app.di.fragment.SettingsBinding;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a GalriZoInsertTokenDialogFragment; the host activity hands out its builder, which must be given
 * a SettingsBinding before building.
 */
public interface GalriZoInsertTokenDialogInjector extends ComponentDef<GalriZoInsertTokenDialogFragment> {
    /**
     * Void; its effect lands on the passed dialog fragment, not on a returned value.
     */
    void inject(GalriZoInsertTokenDialogFragment fragment);

    interface Builder extends ComponentBuilder<GalriZoInsertTokenDialogInjector, SettingsBinding> {
    }
}

/*
 * Declares the injection component for the BLEConnectCpDialogFragment dialog: a ComponentDef over
 * it whose nested Builder takes an EmptyBindingHolder.
 */
package app.presentation.injection;

import com.brinobex.presentation.hc.ble_connection.BLEConnectCpDialogFragment;
import app.di.fragment.EmptyBindingHolder;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a BLEConnectCpDialogFragment; the host activity hands out its builder, which must be given
 * a EmptyBindingHolder before building.
 */
public interface BleConnectCpDialogInjector extends ComponentDef<BLEConnectCpDialogFragment> {
    void inject(BLEConnectCpDialogFragment fragment);

    /**
     * The empty body means callers get only the setters ComponentBuilder itself declares.
     */
    interface Builder extends ComponentBuilder<BleConnectCpDialogInjector, EmptyBindingHolder> {
    }
}

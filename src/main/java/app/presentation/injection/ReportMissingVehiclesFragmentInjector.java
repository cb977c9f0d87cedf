/*
 * Declares the injection component for ReportMissingVehiclesFragment: a ComponentDef over that
 * fragment with a Builder typed by this component and ListViewHolder.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.ReportMissingVehiclesFragment;
import app.di.fragment.ListViewHolder;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a ReportMissingVehiclesFragment; the host activity hands out its builder, which must be given
 * a ListViewHolder before building.
 */
public interface ReportMissingVehiclesFragmentInjector extends ComponentDef<ReportMissingVehiclesFragment> {
    /**
     * Returns nothing; its effect shows only on the passed fragment.
     */
    void inject(ReportMissingVehiclesFragment fragment);

    interface Builder extends ComponentBuilder<ReportMissingVehiclesFragmentInjector, ListViewHolder> {
    }
}

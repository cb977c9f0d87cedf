/*
 * Declares the injection component for ChargePointFeedbackReportFragment, a ComponentDef over that
 * fragment with a Builder typed by this component and ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.ChargePointFeedbackReportFragment;
import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a ChargePointFeedbackReportFragment; the host activity hands out its builder, which must be
 * given the ChargePointReportsModule (the fragment's list binding) before building.
 */
public interface ChargePointFeedbackReportFragmentInjector extends ComponentDef<ChargePointFeedbackReportFragment> {
    void inject(ChargePointFeedbackReportFragment fragment);

    /**
     * The holder type is the general ModuleTemplate, so the type alone does not pin which module
     * is passed.
     */
    interface Builder extends ComponentBuilder<ChargePointFeedbackReportFragmentInjector, ModuleTemplate> {
    }
}

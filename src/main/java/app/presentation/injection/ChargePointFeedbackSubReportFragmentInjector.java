/*
 * Declares the injection component for ChargePointFeedbackSubReportFragment, with a nested Builder
 * typed by this component and ModuleTemplate.
 */
package app.presentation.injection;

import com.brinobex.presentation.mobile.fragment.ChargePointFeedbackSubReportFragment;

import app.di.component.ComponentBuilder;
import app.di.module.ModuleTemplate;
import app.di.scope.ComponentDef;

/**
 * Injects a ChargePointFeedbackSubReportFragment; the host activity hands out its builder, which must be given
 * the ActiveSessionBinding module before building.
 */
public interface ChargePointFeedbackSubReportFragmentInjector extends ComponentDef<ChargePointFeedbackSubReportFragment> {
    void inject(ChargePointFeedbackSubReportFragment fragment);

    /**
     * Being typed by ModuleTemplate only, this builder compiles with any module of that type;
     * picking the right one rests with the caller.
     */
    interface Builder extends ComponentBuilder<ChargePointFeedbackSubReportFragmentInjector, ModuleTemplate> {
    }
}

/*
 * Function applied to each session event. It builds a new ChargePointStateMapper bound to this
 * function and returns the wizard step that mapper produces.
 */
package app.repository;

import app.chargepoint.usecase.SessionStreamSource;
import app.chargepoint.usecase.Wizard;

import io.reactivex.functions.Function;

/**
 * Turns a session event of the cable into the wizard step, through ChargePointStateMapper.
 */
public final class FetchStateFunction implements Function<SessionStreamSource.SessionEvent, Wizard.WizardStep> {
    public final ChargePointConfigurationRepositoryImpl.StepsSource owner;

    public FetchStateFunction(ChargePointConfigurationRepositoryImpl.StepsSource owner) {
        this.owner = owner;
    }

    @Override
    public Wizard.WizardStep apply(SessionStreamSource.SessionEvent event) {
        // A new mapper is created on every call, so no mapper instance is shared between events.
        return new ChargePointStateMapper(this).invoke(event);
    }
}

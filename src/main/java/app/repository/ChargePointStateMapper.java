/*
 * Maps a session event to a wizard step. As a side effect, it forwards the same event to the
 * stateConsumer reached through fetchStateFunction's owner and repository. SessionStarted becomes
 * the Start stage and SessionEnded becomes the Late stage.
 */
package app.repository;

import app.chargepoint.usecase.SessionStreamSource;
import app.chargepoint.usecase.Wizard;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargePointStateMapper extends Lambda<Wizard.WizardStep> implements Function1<SessionStreamSource.SessionEvent, Wizard.WizardStep> {
    public final FetchStateFunction fetchStateFunction;

    public ChargePointStateMapper(FetchStateFunction fetchStateFunction) {
        super(1);
        this.fetchStateFunction = fetchStateFunction;
    }

    @Override
    public final Wizard.WizardStep invoke(SessionStreamSource.SessionEvent it) {
        Wizard.WizardStep step;
        if (Intrinsics.areEqual(it, SessionStreamSource.SessionEvent.SessionActive.SessionStarted.INSTANCE)) {
            step = Wizard.WizardStep.Stage.Start.INSTANCE;
        } else {
            // Any event other than these two singletons (compared by equality) throws
            // NoWhenBranchMatchedException. The throw happens before the consumer line, so such an
            // event is never forwarded.
            if (!Intrinsics.areEqual(it, SessionStreamSource.SessionEvent.SessionActive.SessionEnded.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            step = Wizard.WizardStep.Stage.Middle.Late.INSTANCE;
        }

        // The consumer is reached only after a step has been chosen, so it receives exactly the
        // events that produced a step, once per invocation.
        this.fetchStateFunction.owner.repository.stateConsumer.accept(it);
        return step;
    }
}

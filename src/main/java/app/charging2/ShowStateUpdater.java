/*
 * Forwards each emitted PlayerControls.Phase to the bound player controls through setPhase and
 * returns Unit.
 */
package app.charging2;

import app.presentation.PlayerControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowStateUpdater extends Lambda<Unit> implements Function1<PlayerControls.Phase, Unit> {
    public final PlayerControls $presenter;

    @Override
    public Unit invoke(PlayerControls.Phase obj) {
        PlayerControls.Phase phase = (PlayerControls.Phase) obj;
        PlayerControls playerControls = this.$presenter;
        x1.m.b.i.c(phase, "it");
        playerControls.setPhase(phase);
        return Unit.INSTANCE;
    }

    /**
     * super(1) records that the lambda takes one argument; the controls stay fixed for the
     * object's lifetime.
     */
    public ShowStateUpdater(PlayerControls presenter) {
        super(1);
        this.$presenter = presenter;
    }
}

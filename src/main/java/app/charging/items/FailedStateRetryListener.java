/*
 * Forwards a button action on the failed-state row to that row's click relay, so the retry reaches
 * subscribers of its clicks stream.
 */
package app.charging.items;

import app.ui.components.action.Action;
import kotlin.Unit;

public final class FailedStateRetryListener implements Action {
    public final FailedStateVm item;

    @Override // app.action.Action
    public void perform() {
        this.item.clickRelay.accept(Unit.INSTANCE);
    }

    public FailedStateRetryListener(FailedStateVm failedStateVm) {
        this.item = failedStateVm;
    }
}

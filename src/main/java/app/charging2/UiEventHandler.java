/*
 * Callback that dismisses the view of the LanleViaLoadedHandler given at construction whenever any
 * UiEvent arrives. It ignores the event's content and returns Unit.
 */
package app.charging2;

import com.brinobex.presentation.view.event.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UiEventHandler extends Lambda<Unit> implements Function1<UiEvent, Unit> {
    public final LanleViaLoadedHandler presenter;

    public UiEventHandler(LanleViaLoadedHandler handler) {
        super(1);
        this.presenter = handler;
    }

    @Override
    public Unit invoke(UiEvent obj) {
        UiEvent it = (UiEvent) obj;
        this.presenter.view.dismiss();

        return Unit.INSTANCE;
    }
}

/*
 * Turns each UI event into the navigator's navigate() result, with r and o applied using the
 * settings presenter's ui and worker schedulers. The event's contents are never read.
 */
package app.charging2;

import app.charging.ChargeEntry;

import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.functions.Function;

public final class EventToStreamMapper<T, R> implements Function {
    public final SettingsPresenter viewModel;
    public final ChargeEntry navigator;

    @Override
    public Object apply(Object obj) {
        UiEvent uiEvent = (UiEvent) obj;
        x1.m.b.i.d(uiEvent, "it");
        return this.navigator.navigate().r(this.viewModel.ui).o(this.viewModel.worker);
    }

    public EventToStreamMapper(SettingsPresenter viewModel, ChargeEntry navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }
}

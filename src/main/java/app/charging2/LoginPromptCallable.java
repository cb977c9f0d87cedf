/*
 * Callable that, on every call, asks the presenter's router to show the vehicle-selection login
 * prompt for ESTIMATE_SESSION. It then returns UiEvent.INSTANCE as the value to emit.
 */
package app.charging2;

import app.charging.ChargeCode;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

import java.util.concurrent.Callable;

public final class LoginPromptCallable<V> implements Callable {
    public final VehicleSelectionLoginPrompt prompt;

    public LoginPromptCallable(VehicleSelectionLoginPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public Object call() {
        this.prompt.presenter.router.showLoginRequired(R.string.please_log_in_for_vehicle_selection, ChargeCode.ESTIMATE_SESSION);
        return UiEvent.INSTANCE;
    }
}

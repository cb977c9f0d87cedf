/*
 * Shows a short toast naming the provider for a given state, using the theme-switching message
 * resource with the name as its argument. ProviderThemeObserver posts it through runOnUiThread, so
 * the toast is created on the UI thread.
 */
package app.ui.observers;

import android.widget.Toast;

import com.brinobex.businessapp.R;

import app.ui.action.ActionState;

import kotlin.NoWhenBranchMatchedException;

public class ProviderNameToastRunnable implements Runnable {

    public final BaseThemedActivity activity;
    public final ActionState provider;

    public ProviderNameToastRunnable(BaseThemedActivity activity, ActionState provider) {
        this.activity = activity;
        this.provider = provider;
    }

    @Override
    public void run() {
        String providerName = providerName(provider);
        String message = activity.getResources().getString(R.string.cobranding_theme_switching_toast_message, providerName);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This covers the same eight states, in the same order, as the style choice in
     * BaseThemedActivity.onCreate. Any other state throws NoWhenBranchMatchedException, and a null
     * state throws NullPointerException at the first equals call, since equals is called on the
     * argument itself.
     */
    private String providerName(ActionState theme) {
        String providerName;
        if (theme.equals(ActionState.IdleAction.INSTANCE)) {
            providerName = "VoltWay";
        } else if (theme.equals(ActionState.BusyAction.INSTANCE)) {
            providerName = "Fleetora North";
        } else if (theme.equals(ActionState.HiddenAction.INSTANCE)) {
            providerName = "Roadpass";
        } else if (theme.equals(ActionState.GrantedAction.INSTANCE)) {
            providerName = "Petrona";
        } else if (theme.equals(ActionState.AvailableAction.INSTANCE)) {
            providerName = "Autova";
        } else if (theme.equals(ActionState.CancelledAction.INSTANCE)) {
            providerName = "Motorix";
        } else if (theme.equals(ActionState.FailedAction.INSTANCE)) {
            providerName = "Solaria";
        } else {
            if (!theme.equals(ActionState.DeniedAction.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            providerName = "Drivefleet";
        }
        return providerName;
    }
}

/*
 * Receives each provider state pushed while a themed activity is alive. It restarts navigation
 * from home, keeping the card list on top when that was the last tracked screen, and then queues a
 * toast naming the new provider.
 */
package app.ui.observers;

import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.activity.MainActivity;

import app.retry.lifecycle.LoggingResourceObserver;
import app.ui.action.ActionState;

public class ProviderThemeObserver extends LoggingResourceObserver<ActionState> {

    public final BaseThemedActivity activity;

    public ProviderThemeObserver(BaseThemedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(final ActionState provider) {
        // Only simple names are compared, so any class whose simple name matches the card list's
        // counts as the card list.
        activity.openHome(getOpenedActivity().getSimpleName().equals(ChargeCardListActivity.class.getSimpleName()));
        activity.runOnUiThread(new ProviderNameToastRunnable(activity, provider));
    }

    // falls back to the main screen when the last tracked screen can't be resolved
    private Class<?> getOpenedActivity() {
        Class<?> openedActivity;
        // Catching NullPointerException covers both a null store and a null screen name, because
        // Class.forName rejects null.
        try {
            openedActivity = Class.forName(activity.themeProvider.getLastScreenName());
        } catch (ClassNotFoundException | NullPointerException e) {
            openedActivity = MainActivity.class;
        }
        return openedActivity;
    }
}

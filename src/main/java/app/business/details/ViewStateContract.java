package app.business.details;

import androidx.lifecycle.LiveData;

import app.charging.items.StatefulViewModel;

/**
 * Observable state a screen binds to: messages, confirmation state and navigation.
 */
public interface ViewStateContract {
    q1.q.q<String> getErrorMessage();

    LiveData<Confirmation> getLiveState();

    StatefulViewModel getNavigation();

    q1.q.q<String> getWarningMessage();
}

/*
 * Contract for a view model's observable state: writable holders for error and warning text, a
 * read-only Confirmation stream and a navigation object.
 */
package app.business.details;

import androidx.lifecycle.LiveData;

import app.charging.items.StatefulViewModel;

public interface ViewStateContract {
    androidx.lifecycle.MutableLiveData<String> getErrorMessage();

    LiveData<Confirmation> getLiveState();

    StatefulViewModel getNavigation();

    androidx.lifecycle.MutableLiveData<String> getWarningMessage();
}

/*
 * Read-side contract for a places screen: a LoadState stream, the shared view state, a search text
 * holder, and one Boolean LiveData per status for the view to bind to.
 */
package app.business.details;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.charging.items.StatefulViewModel;

public interface LocationViewModelContract
{

    @NonNull
    LiveData<LoadState> getPlaces();

    @NonNull
    StatefulViewModel getState();

    /**
     * Mutable, so the view can write typed text back.
     */
    @NonNull
    MutableLiveData<String> getSearchText();

    @NonNull
    LiveData<Boolean> getLoading();

    @NonNull
    LiveData<Boolean> getError();

    @NonNull
    LiveData<Boolean> getEmpty();

    @NonNull
    LiveData<Boolean> getSuccess();

    @NonNull
    LiveData<Boolean> getOffline();

}

/*
 * Contract a login view model offers its screen: input clearing, progress hiding, and loading and
 * submit-enabled live data.
 */
package app.business.details;

public interface EmailLoginView {
    void clearInput();

    void hideProgress();

    androidx.lifecycle.MutableLiveData<Boolean> isLoading();

    androidx.lifecycle.MutableLiveData<Boolean> isSubmitEnabled();
}

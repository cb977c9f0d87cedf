/*
 * Holds view state for charge-card activation in three LiveData streams and one ActionViewModel,
 * served through the ChargeCardActivationModel getters. setProgressVisible feeds scanning,
 * showMessage feeds tokenId, and the manual-entry action's reset feeds manualEntryRequested.
 * onRetry and onStop only log clicks to the EventTracker, and onStart enables that action.
 */
package app.business.details;

import android.app.Application;
import android.content.res.Resources;

import app.charging.events.EventTracker;
import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import com.brinobex.businessapp.R;

public final class ChargeCardActivationViewModel
		extends androidx.lifecycle.AndroidViewModel
		implements ChargeCardActivationModel {

	public final EventTracker analytics;
	public final androidx.lifecycle.MutableLiveData<Boolean> scanning = new androidx.lifecycle.MutableLiveData<>();
	public final androidx.lifecycle.MutableLiveData<String> tokenId = new androidx.lifecycle.MutableLiveData<>();
	public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	public final Resources res;

	public ChargeCardActivationViewModel(Application app, EventTracker appAnalytics) {
		super(app);
		this.analytics = appAnalytics;
		res = getApplication().getResources();
		// Field initializers run before this constructor body wherever they appear, so
		// manualEntryRequested already exists when this action is built; the overridden reset does
		// not call the parent and only posts true.
		manualEntry = new ActionViewModel(
				res.getString(R.string.tokens_scan_enter_manual), false) {
			@Override
			public void reset() {
				manualEntryRequested.postValue(true);
			}
		};
	}

	public androidx.lifecycle.MutableLiveData<Boolean> manualEntryRequested = new androidx.lifecycle.MutableLiveData<>();

	public final ActionViewModel manualEntry;

	@Override
	public androidx.lifecycle.MutableLiveData<String> getErrorMessage() {
		return tokenId;
	}

	@Override
	public androidx.lifecycle.MutableLiveData<Boolean> getProgressVisible() {
		return manualEntryRequested;
	}

	@Override
	public void setProgressVisible(boolean isScanning) {
		// postValue hands the value to the main thread, so this may run on any thread; several
		// posts before it runs deliver only the last one.
		scanning.postValue(isScanning);
	}

	@Override
	public androidx.lifecycle.MutableLiveData<Boolean> getSubmitEnabled() {
		// Submit-enabled state reads the same scanning stream that setProgressVisible writes.
		return scanning;
	}

	@Override
	public StatefulViewModel getPaymentState() {
		return manualEntry;
	}

	@Override
	public void onRetry() {
		analytics.trackClick("charge_card_activation"
				, "token_id_scanned");
	}

	@Override
	public void onStop() {
		analytics.trackClick("charge_card_activation"
				, "enter_token_id");
	}

	@Override
	public void onStart() {
		manualEntry.enable();
	}

	@Override
	public void clearDisposables() {
		disposables.clear();
	}

	@Override
	public void showMessage(String chargeCard) {
		tokenId.postValue(chargeCard);
	}

}

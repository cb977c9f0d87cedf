/*
 * Presents the start-charging screen. The constructor binds a start_charging action state to the
 * action bar and sets that state to false. The action button's clicks form scrollEvents,
 * setLoading writes straight into that state, and setListEnabled shows or hides the action bar.
 * Choice and retry streams come from two lazily resolved sources that are created only on first
 * use. showEmpty finishes with RESULT_CANCELED, and hideList finishes with RESULT_OK, carrying the
 * launch intent back.
 */
package app.charging.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.charging.items.SelectableItemState;
import app.presentation.ListScreenView;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.SupportCallHandler;
import app.ui.binding.StartSessionBaseBinding;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.ListLayout;
import com.brinobex.presentation.view.event.UiEvent;
import com.jakewharton.rxbinding2.view.RxView;
import dagger.Lazy;

import io.reactivex.Observable;

public class StartChargingPresenter implements ListScreenView {
    public final Activity activity;
    public final StartSessionBaseBinding binding;
    public final Lazy<SupportCallHandler> listProvider;
    public final SelectableItemState chargingView;
    public final Lazy<ChoiceDialogSource> detailProvider;

    @Override
    public Observable<Object> scrollEvents() {
        return RxView.clicks(this.binding.viewActionBinding.button);
    }

    @Override
    public void setListEnabled(boolean enabled) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.binding.viewActionBinding.getRoot().setVisibility(enabled ? 0 : 8);
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is stored unchanged into mutableEnabled.
        this.chargingView.mutableEnabled.set(loading);
    }

    @Override
    public void showEmpty() {
        // 0 is Activity.RESULT_CANCELED; the result is set before finish() so that the caller
        // receives it.
        this.activity.setResult(0);
        this.activity.finish();
    }

    @Override
    public Context getContext() {
        return this.binding.getRoot().getContext();
    }

    @Override
    public Observable<UiEvent> observeChoice(int index) {
        return this.detailProvider.get().observeChoice(index);
    }

    @Override
    public Observable<UiEvent> observeRetry(int index) {
        return this.listProvider.get().observeRetry(index);
    }

    @Override
    public ListLayout getListLayout() {
        return this.binding.listLayout;
    }

    @Override
    public void hideList() {
        Intent intent = this.activity.getIntent();
        // -1 is RESULT_OK, and the activity's own launch intent is returned as the result data.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public void run2() {
    }

    public StartChargingPresenter(Activity activity, StartSessionBaseBinding binding, Lazy<SupportCallHandler> listProvider, Lazy<ChoiceDialogSource> detailProvider) {
        this.activity = activity;
        this.binding = binding;
        this.listProvider = listProvider;
        this.detailProvider = detailProvider;
        // The label and true are given to SelectableItemState; the setLoading(false) call that
        // follows then sets mutableEnabled to false.
        this.chargingView = new SelectableItemState(activity.getResources().getString(R.string.start_charging), true);
        binding.viewActionBinding.setSecondary(this.chargingView);
        this.setLoading(false);
    }
}

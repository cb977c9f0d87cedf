/*
 * Finishes the company code setup screen with RESULT_OK when the view model reports the Finished
 * event; any other event leaves the screen open. Objects.equals makes a null event compare as
 * false instead of throwing.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.SetupCompanyCodeActivity;

import java.util.Objects;

import app.business.details.CompanyCodeViewModel;

public final class SetupCompanyCodeObserver<T> implements Observer<CompanyCodeViewModel.CompanyCodeEvent> {
    public final SetupCompanyCodeActivity activity;

    public SetupCompanyCodeObserver(SetupCompanyCodeActivity setupCompanyCodeActivity) {
        this.activity = setupCompanyCodeActivity;
    }

    @Override
    public void onChanged(CompanyCodeViewModel.CompanyCodeEvent companyCodeEvent) {
        boolean z = true;
        if (!Objects.equals(companyCodeEvent, CompanyCodeViewModel.CompanyCodeEvent.Finished.INSTANCE)) {
            z = false;
        }
        if (z) {
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
}

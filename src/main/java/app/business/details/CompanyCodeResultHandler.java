/*
 * Handles the result of a company-code check. It sets the action button to SUCCESS for a Valid
 * result and to FAILURE otherwise, and on success it clears the error message and emits the
 * Finished event.
 */
package app.business.details;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.viewmodel.State;

import app.charging.events.ProviderSource.ProviderResult;
import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyCodeResultHandler extends Lambda<Unit> implements Function1<ProviderResult, Unit> {

    @Override
    public final Unit invoke(ProviderResult obj) {
        ProviderResult it = (ProviderResult) obj;
        int defaultValue = StatefulViewModel.DEFAULT_VALUE;
        State state = StatefulViewModel.States.FAILURE;
        boolean valid = it instanceof ProviderResult.Valid;
        if (valid) {
            state = StatefulViewModel.States.SUCCESS;
        }
        this.progress.setState(state);
        // Only InvalidProvider sets the company-code error text. Any other non-valid result leaves
        // errorMessage as it was, although the button still shows FAILURE.
        if (valid) {
            this.presenter.errorMessage.postValue(null);
            // validation is written with setValue, so this handler must run on the main thread,
            // whereas errorMessage uses postValue.
            this.presenter.validation.setValue(CompanyCodeViewModel.CompanyCodeEvent.Finished.INSTANCE);
        } else if (Intrinsics.areEqual(it, ProviderResult.InvalidProvider.INSTANCE)) {
            this.presenter.errorMessage.postValue(this.presenter.resources.getString(R.string.onb_company_code_error));
        }
        return Unit.INSTANCE;
    }
    public final CompanyCodeViewModel presenter;
    public final ActionViewModel progress;

    public CompanyCodeResultHandler(CompanyCodeViewModel companyCodeViewModel, ActionViewModel actionViewModel) {
        super(1);
        this.presenter = companyCodeViewModel;
        this.progress = actionViewModel;
    }
}

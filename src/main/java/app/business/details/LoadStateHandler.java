/*
 * Applies the result of loading the payment type to the view model's LiveData. Loading is always
 * switched off first. A present PaymentType then sets the state, and an absent one posts a generic
 * retry error.
 */
package app.business.details;

import app.charging.session.PaymentType;
import app.optional.Optional;

import com.brinobex.businessapp.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadStateHandler extends Lambda implements Function1 {
    public final AddPaymentAccountViewModel viewModel;

    public LoadStateHandler(AddPaymentAccountViewModel addPaymentAccountViewModel) {
        super(1);
        this.viewModel = addPaymentAccountViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Optional optional = (Optional) obj;
        this.viewModel.loading.postValue(Boolean.FALSE);
        AddPaymentAccountViewModel.PaymentAccountState state;
        if (optional instanceof Optional.Some) {
            // The state is chosen by enum ordinal: 0 gives Submitting, 1 gives Loading, and any
            // other ordinal throws. Reordering or extending PaymentType therefore changes or
            // breaks this mapping.
            int ordinal = ((PaymentType) ((Optional.Some) optional).value).ordinal();
            if (ordinal == 0) {
                state = AddPaymentAccountViewModel.PaymentAccountState.Submitting.INSTANCE;
            } else if (ordinal == 1) {
                state = AddPaymentAccountViewModel.PaymentAccountState.Loading.INSTANCE;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            this.viewModel.state.postValue(state);
        } else if (optional instanceof Optional.None) {
            this.viewModel.error.postValue(new AddPaymentAccountViewModel.Error(R.string.general_error_please_try_again));
        }
        return Unit.INSTANCE;
    }
}

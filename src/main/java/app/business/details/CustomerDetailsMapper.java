/*
 * Handles the outcome of a checkout step and saves the shipping address only on success. A Success
 * outcome saves through the customer details repository and then re-emits the outcome. A Failed
 * outcome is re-emitted at once, and any other outcome throws.
 */
package app.business.details;

import app.charging.session.Outcome;
import app.charging.session.ShippingAddress;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerDetailsMapper<T, R> implements Function {
    public final ShippingAddress shippingAddress;
    public final CheckoutViewModel viewModel;

    public CustomerDetailsMapper(ShippingAddress shippingAddress, CheckoutViewModel checkoutViewModel) {
        this.shippingAddress = shippingAddress;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public Object apply(Object obj) {
        Outcome outcome = (Outcome) obj;
        CheckoutViewModel checkoutViewModel = this.viewModel;
        ShippingAddress shippingAddress = this.shippingAddress;
        io.reactivex.Single xVar;
        if (Intrinsics.areEqual(outcome, Outcome.Success.INSTANCE)) {
            // Success is matched by equality with its singleton. If saving fails, the error
            // replaces the outcome, so Success reaches downstream only after the address is
            // stored.
            xVar = checkoutViewModel.customerDetailsRepository.saveShippingAddress(shippingAddress.getAddress()).andThen(new io.reactivex.internal.operators.single.SingleJust<>(outcome));
        } else if (outcome instanceof Outcome.Failed) {
            xVar = new io.reactivex.internal.operators.single.SingleJust<>(outcome);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return xVar;
    }
}

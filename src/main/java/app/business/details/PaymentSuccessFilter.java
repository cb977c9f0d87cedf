/*
 * Maps a BicLookup result to a boolean and records it on BicViewModel. Found stores the BIC and
 * yields false. Any other result clears bicValue, pushes true into bicRelay and yields true.
 */
package app.business.details;

import app.charging.session.BicLookup;
import io.reactivex.functions.Function;

public final class PaymentSuccessFilter<T, R> implements Function {
    public final BicViewModel viewModel;

    public PaymentSuccessFilter(BicViewModel bicViewModel) {
        this.viewModel = bicViewModel;
    }

    @Override
    public Object apply(Object o) {
        BicLookup bicLookup = (BicLookup) o;
        boolean z;
        x1.m.b.i.d(bicLookup, "it");
        if (bicLookup instanceof BicLookup.Found) {
            this.viewModel.bicValue = ((BicLookup.Found) bicLookup).getBic();
            z = false;
        } else {
            BicViewModel bicViewModel = this.viewModel;
            bicViewModel.bicValue = null;
            // Only this branch pushes to bicRelay, and nothing in this class sets the relay back
            // to false.
            bicViewModel.bicRelay.accept(Boolean.valueOf(true));
            z = true;
        }
        return z;
    }
}

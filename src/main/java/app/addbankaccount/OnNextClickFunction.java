/*
 * Kotlin function reference to a CheckoutViewModel's onNextClick. Invoking it reads orderField;
 * when an order is present, it sets loading to true, charges the order, continues through
 * CustomerDetailsMapper, and subscribes ChargeTokenHandler on the main-thread scheduler, keeping
 * the result in the view model's disposables.
 */
package app.addbankaccount;

import app.business.details.ChargeTokenHandler;
import app.business.details.CheckoutViewModel;
import app.business.details.CustomerDetailsMapper;
import app.charging.session.ShippingAddress;
import app.rx.RxSubscribe;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnNextClickFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p1) {
        CheckoutViewModel viewModel = (CheckoutViewModel) this.receiver;
        ShippingAddress data = viewModel.orderField.getValue();
        // With no order value the call does nothing, and loading stays as it was.
        if (data != null) {
            viewModel.loading.setValue(true);
            Single order = viewModel.orderChargeProduct.chargeProduct(data).flatMap(new CustomerDetailsMapper<>(data, viewModel));
            viewModel.disposables.add(viewModel.subscribeSingle(order, new ChargeTokenHandler(viewModel), RxSubscribe.Defaults.throwOnError, viewModel.getMainThreadScheduler()));
        }
        return Unit.INSTANCE;
    }

    public OnNextClickFunction(CheckoutViewModel viewModel) {
        // The receiver passed here is the view model that invoke casts and uses; the argument
        // given to invoke is ignored.
        super(1, viewModel, CheckoutViewModel.class, "onNextClick", "onNextClick(Ljava/lang/Object;)V", 0);
    }
}

package app.addbankaccount;

import app.business.details.ChargeTokenHandler;
import app.business.details.CheckoutViewModel;
import app.business.details.CustomerDetailsMapper;
import app.charging.session.ShippingAddress;
import app.ext.common.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bound reference to CheckoutViewModel.onNextClick. It ignores the clicked value and orders using
 * the current shipping address.
 */
public final class OnNextClickFunction extends x1.m.b.h implements Function1 {
    @Override
    public Object invoke(Object p1) {
        CheckoutViewModel viewModel = (CheckoutViewModel) this.b_5;
        ShippingAddress data = viewModel.shippingAddress.d();
        // With no shipping address the click does nothing, and loading is never switched on.
        if (data != null) {
            viewModel.loading.c(true);
            v1.c.x order = viewModel.orderChargeProduct.order(data).o(new ChargeTokenHandler<>(data, viewModel));
            // Tying the subscription to the view model's disposables cancels the order when the
            // view model is cleared.
            v1.c.l0.a.b(CommonExtensionsKt.subscribeSingle(viewModel, order, new CustomerDetailsMapper(viewModel), null, null, 6, null), viewModel.disposables);
        }
        return Unit.INSTANCE;
    }

    public OnNextClickFunction(CheckoutViewModel viewModel) {
        super(1, viewModel, CheckoutViewModel.class, "onNextClick", "onNextClick(Ljava/lang/Object;)V", 0);
    }
}

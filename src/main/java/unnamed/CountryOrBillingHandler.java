/*
 * Handles events from AddBillingFragment in one of two ways chosen by the selector. Selector 0
 * opens SearchCountryActivity with request code 10. Selector 1 copies the billing from the
 * fragment's CustomerDetailsViewModel into the shared AddPaymentAccountViewModel. If that billing
 * reads back as non-null, it then tracks the confirmation, sets loading to true and requests
 * payment types for the billing address through subscribeInBackgroundSingle, with a
 * LoadStateHandler and the shared disposables. Any other selector throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.ext.common.CommonExtensionsKt;
import app.charging.session.PaymentMethod.Billing;
import app.business.details.AddPaymentAccountViewModel;
import app.business.details.CustomerDetailsViewModel;
import app.business.details.LoadStateHandler;
import app.addbankaccount.AddBillingFragment;

import com.brinobex.presentation.mobile.activity.SearchCountryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountryOrBillingHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int selector;
    public final Object target;

    public CountryOrBillingHandler(int i, Object obj) {
        super(1);
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.selector;
        if (i != 0) {
            if (i == 1) {
                x1.m.b.i.d(obj, "it");
                // Both view models are fragment fields set elsewhere; if either is still null,
                // this branch throws before changing any state.
                AddPaymentAccountViewModel addPaymentAccountViewModel = ((AddBillingFragment) this.target).sharedViewModel;
                if (addPaymentAccountViewModel != null) {
                    CustomerDetailsViewModel customerDetailsViewModel = ((AddBillingFragment) this.target).viewModel;
                    if (customerDetailsViewModel != null) {
                        // details must already hold a Billing value when this runs.
                        Object billingValue = customerDetailsViewModel.details.getValue();
                        x1.m.b.i.b(billingValue);
                        x1.m.b.i.c(billingValue, "viewModel.billingLiveData.value!!");
                        x1.m.b.i.d((Billing) billingValue, "billing");
                        // This is stored before getEncryptor is read back below; the request goes
                        // out only if that read returns non-null.
                        addPaymentAccountViewModel.setEncryptor((Billing) billingValue);
                        AddPaymentAccountViewModel addPaymentAccountViewModel2 = ((AddBillingFragment) this.target).sharedViewModel;
                        if (addPaymentAccountViewModel2 != null) {
                            x1.m.b.i.d(obj, "obj");
                            Billing billing = addPaymentAccountViewModel2.getEncryptor();
                            if (billing != null) {
                                addPaymentAccountViewModel2.appAnalytics.trackClick("charge_card_activation", "confirm_billing_details");
                                // loading is set to true before the request is built, so the UI
                                // shows progress right away.
                                addPaymentAccountViewModel2.loading.setValue(Boolean.TRUE);
                                // The request is built from the billing address and the view
                                // model's schedulers, and it is passed with a LoadStateHandler
                                // over the same view model and with its disposables.
                                v1.c.l0.a.b(v1.c.n0.a.f(CommonExtensionsKt.subscribeInBackgroundSingle(addPaymentAccountViewModel2.addPaymentAccount.paymentTypes(billing.getBillingAddress()), addPaymentAccountViewModel2.schedulers), new LoadStateHandler(addPaymentAccountViewModel2), null, 2), addPaymentAccountViewModel2.disposables);
                            }
                            return Unit.INSTANCE;
                        }
                        x1.m.b.i.g("sharedViewModel");
                        throw null;
                    }
                    x1.m.b.i.g("viewModel");
                    throw null;
                }
                x1.m.b.i.g("sharedViewModel");
                throw null;
            }
            // Any selector other than 0 or 1 throws.
            throw null;
        }
        x1.m.b.i.d(obj, "it");
        SearchCountryActivity.Companion factory = SearchCountryActivity.Companion;
        Context context = ((AddBillingFragment) this.target).getContext();
        x1.m.b.i.b(context);
        x1.m.b.i.c(context, "context!!");
        // startActivityForResult is called on the fragment, so AddBillingFragment's own
        // onActivityResult receives the result for request code 10.
        Intent createIntent = factory.createIntent(context, false);
        ((AddBillingFragment) this.target).startActivityForResult(createIntent, 10);
        return Unit.INSTANCE;
    }
}

/*
 * Handles two actions for the bank-account entry fragment held in target. Index 1 takes the IBAN
 * typed into the BicViewModel and strips its whitespace. If a BIC is already known, it stores a
 * DirectDebit payment method on the shared view model and submits it. Otherwise it starts an
 * asynchronous BIC lookup for that IBAN and hands the result to IbanConfirmAction. Index 0 opens
 * the terms page. The fragment's view model and scheduler fields are read on every call, and a
 * null one ends at throw null.
 */
package unnamed;

import app.model.location.AppInfo;
import app.addbankaccount.AddBankAccountDetailsFragment;
import app.addbankaccount.IbanConfirmAction;
import app.business.details.AddPaymentAccountViewModel;
import app.business.details.BicViewModel;
import app.business.details.PaymentSuccessFilter;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IbanSubmitHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int index;
    public final Object target;

    @Override
    public final Unit invoke(final Object o) {
        switch (this.index) {
            case 1: {
                x1.m.b.i.d(o, "it");
                final AddBankAccountDetailsFragment addBankAccountDetailsFragment = (AddBankAccountDetailsFragment)this.target;
                final BicViewModel viewModel = addBankAccountDetailsFragment.viewModel;
                if (viewModel == null) {
                    x1.m.b.i.g("viewModel");
                    throw null;
                }
                // bicText holds the IBAN as typed; it is passed on as iban below.
                final String bicText = viewModel.bicText;
                x1.m.b.i.b(bicText);
                String iban;
                x1.m.b.i.d("\\s", "pattern");
                // Every whitespace character is removed, so 'AB12 3456 78' becomes 'AB12345678'.
                // The pattern is compiled again on each call.
                final Pattern compile = Pattern.compile("\\s");
                x1.m.b.i.c(compile, "Pattern.compile(pattern)");
                x1.m.b.i.d(compile, "nativePattern");
                x1.m.b.i.d(bicText, "input");
                final String s = "";
                x1.m.b.i.d(s, "replacement");
                final String replaceAll = compile.matcher(bicText).replaceAll(s);
                x1.m.b.i.c(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                iban = replaceAll;
                final BicViewModel viewModel2 = addBankAccountDetailsFragment.viewModel;
                if (viewModel2 == null) {
                    x1.m.b.i.g("viewModel");
                    throw null;
                }
                final String currentBic = viewModel2.bicValue;
                // A null or empty bicValue skips the direct submit and falls through to the BIC
                // lookup.
                if (currentBic != null) {
                    x1.m.b.i.b(currentBic);
                    if (currentBic.length() > 0) {
                        final AddPaymentAccountViewModel sharedViewModel = addBankAccountDetailsFragment.sharedViewModel;
                        if (sharedViewModel == null) {
                            x1.m.b.i.g("sharedViewModel");
                            throw null;
                        }
                        final BicViewModel viewModel3 = addBankAccountDetailsFragment.viewModel;
                        if (viewModel3 == null) {
                            x1.m.b.i.g("viewModel");
                            throw null;
                        }
                        final String bicValue = viewModel3.bicValue;
                        x1.m.b.i.b(bicValue);
                        final BicViewModel viewModel4 = addBankAccountDetailsFragment.viewModel;
                        if (viewModel4 == null) {
                            x1.m.b.i.g("viewModel");
                            throw null;
                        }
                        // The label field supplies the account holder name for the DirectDebit.
                        final String label = viewModel4.label;
                        x1.m.b.i.b(label);
                        x1.m.b.i.d(iban, "iban");
                        x1.m.b.i.d(bicValue, "bic");
                        x1.m.b.i.d(label, "holderName");
                        sharedViewModel.setPaymentMethod(new AddPaymentAccountViewModel.PaymentMethod.DirectDebit(iban, bicValue, label));
                        final AddPaymentAccountViewModel sharedViewModel2 = addBankAccountDetailsFragment.sharedViewModel;
                        if (sharedViewModel2 == null) {
                            x1.m.b.i.g("sharedViewModel");
                            throw null;
                        }
                        x1.m.b.i.d(new Object(), "obj");
                        // Submit runs only when the payment method reads back non-null, after the
                        // confirm_direct_debit click is logged. The early return keeps the lookup
                        // below from also starting.
                        if (sharedViewModel2.getPaymentMethod() != null) {
                            sharedViewModel2.appAnalytics.trackClick("charge_card_activation", "confirm_direct_debit");
                            sharedViewModel2.submit();
                        }
                        return Unit.INSTANCE;
                    }
                }
                final BicViewModel viewModel5 = addBankAccountDetailsFragment.viewModel;
                if (viewModel5 == null) {
                    x1.m.b.i.g("viewModel");
                    throw null;
                }
                x1.m.b.i.d(iban, "ibanNumber");
                // The lookup result is mapped by a PaymentSuccessFilter that receives the view
                // model.
                final io.reactivex.Single single = viewModel5.getBic.getBic(iban).map(new PaymentSuccessFilter<>(viewModel5));
                x1.m.b.i.c(single, "getBic.get(ibanNumber).m\u2026}\n            }\n        }");
                final io.reactivex.Scheduler ioScheduler = addBankAccountDetailsFragment.ioScheduler;
                if (ioScheduler == null) {
                    x1.m.b.i.g("worker");
                    throw null;
                }
                // subscribeOn runs the lookup on the fragment's io scheduler, and observeOn
                // delivers its result on the main scheduler where the confirm action runs.
                final io.reactivex.Single worker = single.subscribeOn(ioScheduler);
                final io.reactivex.Scheduler mainScheduler = addBankAccountDetailsFragment.mainScheduler;
                if (mainScheduler == null) {
                    x1.m.b.i.g("ui");
                    throw null;
                }
                final io.reactivex.Single ui = worker.observeOn(mainScheduler);
                x1.m.b.i.c(ui, "viewModel.shouldShowBicI\u2026           .observeOn(ui)");
                // IbanConfirmAction receives the fragment and the stripped IBAN, so it works with
                // the same value that was looked up. The fragment's disposables are passed along
                // with the subscription.
                v1.c.l0.a.b(v1.c.n0.a.f(ui, new IbanConfirmAction(addBankAccountDetailsFragment, iban), null, 2), addBankAccountDetailsFragment.disposables);
                return Unit.INSTANCE;
            }
            case 0: {
                x1.m.b.i.d(o, "it");
                final AddBankAccountDetailsFragment addBankAccountDetailsFragment2 = (AddBankAccountDetailsFragment)this.target;
                final AppInfo bankAccountPreferences = addBankAccountDetailsFragment2.bankAccountPreferences;
                if (bankAccountPreferences == null) {
                    x1.m.b.i.g("portal");
                    throw null;
                }
                // Opens the terms intent from the fragment's AppInfo; a null
                // bankAccountPreferences ends at throw null.
                addBankAccountDetailsFragment2.startActivity(bankAccountPreferences.createTermsIntent());
                return Unit.INSTANCE;
            }
            default:
                // Any other index throws a NullPointerException from throw null.
                throw null;
        }
    }

    public IbanSubmitHandler(final int index, final Object target) {
        super(1);
        this.index = index;
        this.target = target;
    }
}

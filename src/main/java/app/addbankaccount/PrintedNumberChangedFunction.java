/*
 * Wraps AddChargeCardViewModel.onPrintedNumberChanged as a one-argument function: a new printed
 * card number clears the printed number state, the payment account prompt, the charge card and the
 * selected payment account, and is then pushed into printedNumberRelay.
 */
package app.addbankaccount;

import java.util.Objects;

import app.business.details.AddChargeCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PrintedNumberChangedFunction extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object arg) {
    String p1 = (String) arg;
    x1.m.b.i.d(p1, "p1");

    AddChargeCardViewModel viewModel = ((AddChargeCardViewModel) receiver);

    Objects.requireNonNull(viewModel);

    x1.m.b.i.d(p1, "printedNumber");
    viewModel.getPrintedNumberState().setValue(null);
    viewModel.getPaymentAccountPrompt().setValue(null);
    viewModel.setChargeCard(null);
    viewModel.selectedPaymentAccount = null;
    // The reset comes before accept, so values a relay subscriber sets synchronously in response
    // are not wiped afterwards.
    viewModel.getPrintedNumberRelay().accept(p1);

    return Unit.INSTANCE;
  }

  public PrintedNumberChangedFunction(AddChargeCardViewModel viewModel) {
    super(1, viewModel, AddChargeCardViewModel.class, "onPrintedNumberChanged", "onPrintedNumberChanged(Ljava/lang/String;)V", 0);
  }
}

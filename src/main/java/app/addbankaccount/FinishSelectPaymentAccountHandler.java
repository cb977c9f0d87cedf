/*
 * Kotlin function reference to an AddChargeCardViewModel. Invoking it ignores its argument, logs a
 * pick-account analytics event and finishes the account selection step.
 */
package app.addbankaccount;

import app.business.details.AddChargeCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FinishSelectPaymentAccountHandler extends FunctionReferenceImpl implements Function1
{
  public FinishSelectPaymentAccountHandler(AddChargeCardViewModel amount) {
    // Arity 1, the bound receiver, and the reference's declared name and JVM signature.
    super(1, amount, AddChargeCardViewModel.class, "onFinishSelectPaymentAccountStep", "onFinishSelectPaymentAccountStep(Ljava/lang/Object;)V", 0);
  }

  @Override
  public Unit invoke(Object obj)
  {
    AddChargeCardViewModel viewModel = (AddChargeCardViewModel) this.receiver;
    viewModel.analytics.trackEvent("charge_card_activation", "pick_payment_account");
    viewModel.finishSelectPaymentAccountStep();
    return Unit.INSTANCE;
  }
}

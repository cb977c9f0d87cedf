/*
 * Kotlin function reference to an AddChargeCardViewModel. Invoking it ignores its argument, logs
 * an analytics event and posts a Cancel navigation command.
 */
package app.addbankaccount;

import app.business.details.AddChargeCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AddPaymentAccountClickHandler extends FunctionReferenceImpl implements Function1
{
  public AddPaymentAccountClickHandler(AddChargeCardViewModel bankBooker) {
    // These arguments give arity 1, the bound receiver, and the declared name and JVM signature of
    // the reference.
    super(1, bankBooker, AddChargeCardViewModel.class, "onAddPaymentAccountClicked", "onAddPaymentAccountClicked(Ljava/lang/Object;)V", 0);
  }

  @Override
  public Unit invoke(Object obj)
  {
    AddChargeCardViewModel viewModel = (AddChargeCardViewModel) this.receiver;
    viewModel.analytics.trackEvent("charge_card_activation", "create_payment_account");
    viewModel.navigation.setValue(AddChargeCardViewModel.Command.Cancel.INSTANCE);
    return Unit.INSTANCE;
  }
}

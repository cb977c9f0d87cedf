/*
 * Wraps AddChargeCardViewModel.onFinishEnterChangeCardStep as a one-argument Kotlin function:
 * invoke rejects a null argument, forwards it to that method and returns Unit.
 */
package app.addbankaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.business.details.AddChargeCardViewModel;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChangeCardStepFunction extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object arg) {
    x1.m.b.i.d(arg, "p1");

    ((AddChargeCardViewModel) b_5).onFinishEnterChangeCardStep(arg);

    return Unit.INSTANCE;
  }

  public ChangeCardStepFunction(AddChargeCardViewModel viewModel) {
    // Passes arity 1, the bound view model, and the target's name and JVM signature.
    super(1, viewModel, AddChargeCardViewModel.class, "onFinishEnterChangeCardStep", "onFinishEnterChangeCardStep(Ljava/lang/Object;)V", 0);
  }
}

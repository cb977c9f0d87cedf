/*
 * Wraps AddChargeCardViewModel.setOnPlayStoreRequired as a one-argument function; invoke requires
 * a non-null argument but uses no value from it, only setting buttonEnabled to true on the bound
 * view model before returning Unit.
 */
package app.addbankaccount;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.business.details.AddChargeCardViewModel;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlayStoreRequiredFunction extends FunctionReferenceImpl implements Function1 {
	@Override
	public Object invoke(Object arg) {
		x1.m.b.i.d(arg, "p1");

		AddChargeCardViewModel viewModel = ((AddChargeCardViewModel) receiver);

		Objects.requireNonNull(viewModel);

		x1.m.b.i.d(arg, "obj");
		viewModel.getButtonEnabled().setValue(Boolean.TRUE);

		return Unit.INSTANCE;
	}

	public PlayStoreRequiredFunction(AddChargeCardViewModel viewModel) {
		super(1, viewModel, AddChargeCardViewModel.class, "setOnPlayStoreRequired", "setOnPlayStoreRequired(Ljava/lang/Object;)V", 0);
	}
}

/*
 * Adapts a one-argument callback to the checkout view model: each call stores the title in
 * titleField and then recomputes the submit state.
 */
package app.addbankaccount;

import app.charging.model.StringData;
import app.business.details.CheckoutViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class TitleChangeHandler extends FunctionReferenceImpl implements Function1 {
    public TitleChangeHandler(CheckoutViewModel checkoutViewModel) {
        super(1, checkoutViewModel, CheckoutViewModel.class, "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.receiver;
        Objects.requireNonNull(checkoutViewModel);
        // A blank title clears the field.
        checkoutViewModel.titleField.setValue(!StringsKt.isBlank(str) ? new StringData(str, null) : null);
        // Runs after the field is set, so the submit state sees the new title.
        checkoutViewModel.updateSubmitState();
        return Unit.INSTANCE;
    }
}

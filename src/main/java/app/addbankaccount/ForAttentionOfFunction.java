/*
 * Lets the for-attention-of text listener drive a CustomerDetailsViewModel through Function1. A
 * non-String argument throws ClassCastException at the cast, while null is forwarded to
 * setForAttentionOf.
 */
package app.addbankaccount;

import app.business.details.CustomerDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to CustomerDetailsViewModel.setForAttentionOf, forwarding each edit of the
 * for-attention-of field.
 */
public final class ForAttentionOfFunction extends FunctionReferenceImpl implements Function1 {
    public final Unit invoke(Object str) {
        ((CustomerDetailsViewModel) this.receiver).setForAttentionOf((String) str);
        return Unit.INSTANCE;
    }

    public ForAttentionOfFunction(CustomerDetailsViewModel viewModel) {
        // Arity one and the bound view model are recorded here; invoke casts receiver back to
        // CustomerDetailsViewModel on every call.
        super(1, viewModel, CustomerDetailsViewModel.class, "setForAttentionOf", "setForAttentionOf(Ljava/lang/String;)V", 0);
    }
}

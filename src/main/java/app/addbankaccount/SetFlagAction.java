package app.addbankaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores whether the debit terms are accepted on the bank details view model. A null argument throws on
 * unboxing.
 */
public final class SetFlagAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AddBankAccountDetailsFragment owner;

    public SetFlagAction(final AddBankAccountDetailsFragment fragment) {
        super(1);
        owner = fragment;
    }

    @Override
    public Unit invoke(Boolean p1) {
        AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) owner).hasBic = p1.booleanValue();
        return Unit.INSTANCE;
    }
}

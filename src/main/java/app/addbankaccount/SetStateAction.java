package app.addbankaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetStateAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AddCreditCardDetailsFragment owner;

    public SetStateAction(final AddCreditCardDetailsFragment fragment) {
        super(1);
        owner = fragment;
    }

    @Override
    public Unit invoke(Boolean p1) {
        // The view model is looked up on every call instead of being kept in this object.
        AddCreditCardDetailsFragment.getViewModel((AddCreditCardDetailsFragment) owner).isEnabled = p1;
        return Unit.INSTANCE;
    }
}

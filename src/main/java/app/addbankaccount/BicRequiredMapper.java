package app.addbankaccount;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import app.optional.Optional;
import app.charging.ui.AddBankAccountPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class BicRequiredMapper<T, R> implements Function {
    public final AddBankAccountDetailsFragment owner;

    public BicRequiredMapper(final AddBankAccountDetailsFragment addBankAccountDetailsFragment) {
        owner = addBankAccountDetailsFragment;
    }

    @Override
    public Object apply(Object obj) {
        Observable observable;

        Boolean shouldAskBic = (Boolean) obj;
        // A null flag throws here instead of being treated as false.
        Intrinsics.checkNotNullParameter(shouldAskBic, "shouldAskBic");
        if (shouldAskBic.booleanValue()) {
            observable = ((AddBankAccountPresenter) owner.getAddBankAccountDetailsView()).observeBic().map(BicMapper.INSTANCE);
        } else {
            Optional.None none = Optional.None.INSTANCE;
            observable = new ObservableJust<>(none);
        }
        return observable;
    }
}

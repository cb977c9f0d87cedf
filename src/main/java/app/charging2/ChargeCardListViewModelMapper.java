/*
 * Function-reference object that turns a ChargeTokenResult into a CardSelection by delegating to
 * ResultToStateMapper's shared instance. The stateless singleton can be passed wherever a
 * one-argument function is expected.
 */
package app.charging2;

import app.charging.model.CardSelection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeCardListViewModelMapper extends FunctionReferenceImpl implements Function1 {
    public static final ChargeCardListViewModelMapper instance = new ChargeCardListViewModelMapper();

    @Override
    public CardSelection invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Any argument that is not a ChargeTokenResult fails this cast with ClassCastException.
        return ResultToStateMapper.INSTANCE.invoke((ChargeTokenResult) p1);
    }

    public ChargeCardListViewModelMapper() {
        // Arity 1 with no bound receiver; the name and signature strings only describe the
        // reference and take no part in the call.
        super(1, null, "toChargeCardListViewModel",
                "invoke(Lcom/brinobex/presentation/presenter/ChargeCardListPresenter$chargeCardListData$2$Result;)Lcom/brinobex/presentation/model/ChargeCardListViewModel;",
                0);
    }
}

package app.charging2;

import app.presentation.model.ChargeCardListViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that turns a charge-token result into the list view model through
 * ResultToStateMapper.
 */
public final class ChargeCardListViewModelMapper extends FunctionReferenceImpl implements Function1<ChargeTokenResult, ChargeCardListViewModel> {
    public static final ChargeCardListViewModelMapper INSTANCE = new ChargeCardListViewModelMapper();

    @Override
    public ChargeCardListViewModel invoke(ChargeTokenResult p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ResultToStateMapper.INSTANCE.invoke(p1);
    }

    public ChargeCardListViewModelMapper() {
        // The name and descriptor strings describe the referenced function only; the bound
        // receiver is null.
        super(1, null, "toChargeCardListViewModel",
                "invoke(Lcom/brinobex/presentation/presenter/ChargeCardListPresenter$chargeCardListData$2$Result;)Lcom/brinobex/presentation/model/ChargeCardListViewModel;",
                0);
    }
}

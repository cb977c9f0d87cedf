package app.addbankaccount;

import app.network.result.RequestResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AutoCompleteStateAction extends Lambda<Unit> implements Function1<RequestResult, Unit> {
    public final SearchFragment owner;

    public AutoCompleteStateAction(final SearchFragment searchFragment) {
        super(1);
        owner = searchFragment;
    }

    @Override
    public Unit invoke(RequestResult state) {

        final RequestResult requestResult = state;
        if (!Intrinsics.areEqual(requestResult, (Object) RequestResult.RequestSkipped.INSTANCE)) {
            if ((requestResult instanceof RequestResult.RequestPending) && owner.debugEnabled) {
                StringBuilder sb = new StringBuilder();
                sb.append("autoComplete ");
                sb.append(requestResult);
                // The message is "autoComplete " followed by the state's toString, logged under
                // the fragment's logTag.
                owner.logger.log(owner.logTag, sb.toString());
            }
        }
        // Unit is returned on every path, so callers never need to check the result.
        return Unit.INSTANCE;
    }
}

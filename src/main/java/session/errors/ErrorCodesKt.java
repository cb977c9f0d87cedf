/*
 * Maps an app-level Reason to the stored session error code. The Reason is compared by equals
 * against nine singleton instances in a fixed order and the first match decides the code. Any
 * Reason equal to none of them throws NoWhenBranchMatchedException, so adding a Reason subtype
 * needs a branch here.
 */
package session.errors;

import com.brinobex.data.local.model.SessionStatusEntity;

import app.error.Reason;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodesKt {
    public static final SessionStatusEntity.ErrorCode toCode(Reason receiver$0) {
        Intrinsics.checkNotNullParameter(receiver$0, "$this$toCode");
        SessionStatusEntity.ErrorCode errorCode;
        // Comparison is by equals against each INSTANCE, not by type, so a second object of the
        // same Reason class matches only if its equals says so.
        if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Offline.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.InternalError;
        } else if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Busy.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.ServiceUnavailable;
        } else if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Denied.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.ChargeTokenNotSupported;
        } else if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Invalid.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.SessionInvalid;
        } else if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Expired.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.EvNotConnectedToEvse;
        } else if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Cancelled.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.EvseInUse;
        } else if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Unsupported.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.EvseOutOfService;
        } else if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Closed.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.EvseNotFound;
        } else if (Intrinsics.areEqual((Object) receiver$0, (Object) Reason.Missing.INSTANCE)) {
            errorCode = SessionStatusEntity.ErrorCode.EvseNotSupported;
        } else {
            // Reached for any Reason other than the nine singletons checked above.
            throw new NoWhenBranchMatchedException();
        }
        return errorCode;
    }
}

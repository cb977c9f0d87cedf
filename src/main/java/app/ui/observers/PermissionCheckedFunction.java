/*
 * A Kotlin function reference bound to a ScanChargeCardViewModel. Invoking it unboxes the Boolean
 * argument, calls onPermissionChecked on that view model, and returns Unit. A null or non-Boolean
 * argument fails at the cast or the unboxing.
 */
package app.ui.observers;

import app.business.details.ScanChargeCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PermissionCheckedFunction extends FunctionReferenceImpl implements Function1 {
    public PermissionCheckedFunction(ScanChargeCardViewModel viewModel) {
        super(1, viewModel, ScanChargeCardViewModel.class, "onPermissionChecked", "onPermissionChecked(Z)V", 0);
    }

    @Override
    public Object invoke(Object permissionChecked) {
        boolean booleanValue = (Boolean) permissionChecked;
        ((ScanChargeCardViewModel) this.receiver).onPermissionChecked(booleanValue);
        return Unit.INSTANCE;
    }
}

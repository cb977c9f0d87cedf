/*
 * A one-argument Kotlin function object for the scan screen. Each string it receives is passed to
 * the screen view model's showMessage, and it returns Unit. Lambda is given arity 1 to match
 * Function1.
 */
package app.ui.observers;

import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

import app.business.details.ScanChargeCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardScannedFunction extends Lambda<Unit> implements Function1<String, Unit> {

    public final ScanChargeCardActivity activity;

    public CardScannedFunction(ScanChargeCardActivity scanChargeCardActivity) {
        super(1);
        this.activity = scanChargeCardActivity;
    }

    @Override
    public Unit invoke(String str) {
        ScanChargeCardViewModel viewModel = ScanChargeCardActivity.requireViewModel(this.activity);
        viewModel.showMessage(str);
        return Unit.INSTANCE;
    }
}

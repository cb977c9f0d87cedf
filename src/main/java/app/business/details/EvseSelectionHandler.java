/*
 * Reacts to the EVSE id that a barcode lookup produced. The two sentinel values stored on the view
 * model each show an error dialog with an OK button. Any real id opens that EVSE through the
 * router, which must be a ChargeSessionScreen, with the QR-code navigation target.
 */
package app.business.details;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.charging.ChargeLocationRouter;
import app.charging.events.ChargeNavTarget;
import app.charging.result.ChargeSessionScreen;
import app.presentation.LoginView2;
import app.time.duration.EvseId;

import com.brinobex.businessapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EvseSelectionHandler extends Lambda implements Function1 {
    public final MoreViewModel viewModel;
    public final LoginView2 view;
    public final ChargeLocationRouter router;

    public EvseSelectionHandler(MoreViewModel moreViewModel, LoginView2 loginView, ChargeLocationRouter chargeLocationRouter) {
        super(1);
        this.viewModel = moreViewModel;
        this.view = loginView;
        this.router = chargeLocationRouter;
    }

    @Override
    public Object invoke(Object obj) {
        EvseId evseId = (EvseId) obj;
        // The sentinels are checked by equality before anything else, so an error value is never
        // opened as an EVSE. errorEvseNotEligible shows the unsupported message, and errorUnknown,
        // emitted by ErrorFallbackMapper, shows the generic one.
        if (Intrinsics.areEqual(evseId, this.viewModel.errorEvseNotEligible)) {
            // A null listener is enough because AlertDialog dismisses itself when a button is
            // pressed.
            new AlertDialog.Builder(this.view.getContext()).setMessage(R.string.error_evse_not_supported).setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) null).show();
        } else if (Intrinsics.areEqual(evseId, this.viewModel.errorUnknown)) {
            new AlertDialog.Builder(this.view.getContext()).setMessage(R.string.error_generic_message).setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) null).show();
        } else {
            ChargeLocationRouter chargeLocationRouter = this.router;
            ChargeNavTarget chargeNavTarget = ChargeNavTarget.qrCode;
            ((ChargeSessionScreen) chargeLocationRouter).openEvse(evseId, chargeNavTarget);
        }
        return Unit.INSTANCE;
    }
}

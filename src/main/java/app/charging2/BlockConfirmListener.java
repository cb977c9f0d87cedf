/*
 * Handles the typed confirmation for blocking a card. When the typed text, once lowercased, equals
 * the expected text, the dialog is dismissed and a signal goes to the confirm relay. Otherwise a
 * mistype event goes to analytics.
 */
package app.charging2;

import android.content.DialogInterface;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BlockConfirmListener extends Lambda<Unit> implements Function2<DialogInterface, String, Unit> {
    public final ChargeCardPresenter controller;
    public final String expectedText;
    public final PublishRelay showConfirm;

    public BlockConfirmListener(ChargeCardPresenter chargeCardPresenter, String str, PublishRelay publishRelay) {
        super(2);
        this.controller = chargeCardPresenter;
        this.expectedText = str;
        this.showConfirm = publishRelay;
    }

    @Override
    public Unit invoke(DialogInterface obj, String obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        String str = (String) obj2;
        x1.m.b.i.d(dialogInterface, "dialog");
        x1.m.b.i.d(str, "text");
        // Only the typed text is lowercased. With an expected "block", typing "Block" or "BLOCK"
        // matches.
        String lowerCase = str.toLowerCase();
        x1.m.b.i.c(lowerCase, "(this as java.lang.String).toLowerCase()");
        if (x1.m.b.i.a(lowerCase, this.expectedText)) {
            dialogInterface.dismiss();
            this.showConfirm.accept(Unit.INSTANCE);
        } else {
            // The dialog is not dismissed on this path, and each wrong attempt sends its own
            // event.
            this.controller.appAnalytics.trackEvent("charge_token_block", "blocking_mistyped_block");
        }
        return Unit.INSTANCE;
    }
}

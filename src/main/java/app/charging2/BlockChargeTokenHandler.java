/*
 * Turns a present charge token into a Single that either runs a block-confirmation flow or
 * finishes at once. For invoiced tokens it shows a confirm dialog whose listener feeds a
 * PublishRelay. It then waits for the first emission on the presenter's worker and hands off to
 * ChargeTokenRefresher, which fetches the card again by the token's id. For other tokens it logs
 * that blocking is not possible, tagged with the provider's backend id, and emits
 * ChargeState.Charging.
 */
package app.charging2;

import android.content.Context;
import android.content.res.Resources;

import app.charging.Refreshable;
import app.charging.session.ChargerState;
import app.data.state.ChargeState;
import app.presentation.DialogView2;

import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.functions.Function;

public final class BlockChargeTokenHandler<T, R> implements Function {
    public final ChargeCardPresenter presenter;
    public final DialogView2 view;
    public final Refreshable chargeRepository;

    public BlockChargeTokenHandler(ChargeCardPresenter chargeCardPresenter, DialogView2 outpost, Refreshable refreshable) {

        this.presenter = chargeCardPresenter;
        this.view = outpost;
        this.chargeRepository = refreshable;
    }

    @Override
    public Object apply(Object obj) {

        io.reactivex.Single result;
        final ChargerState.Present present = (ChargerState.Present) obj;
        x1.m.b.i.d(present, "chargeToken");


        if ((Boolean) present.getInvoiced()) {
            this.presenter.appAnalytics.trackEvent("charge_token_block", "starts_block_process");
            final ChargeCardPresenter cardPresenter = this.presenter;
            final DialogView2 dialogView2 = this.view;

            // A fresh relay per call ties the wait below to this dialog alone; within this method
            // it is handed only to BlockConfirmListener.
            final PublishRelay confirmations = PublishRelay.create();
            Context context = dialogView2.getContext();
            Resources resources = context.getResources();
            String string = resources.getString(com.brinobex.businessapp.R.string.tokens_block_confirm_block);
            dialogView2.showConfirmDialog(new BlockCardDescription(resources, string, context).invoke(), new BlockConfirmListener(cardPresenter, string, confirmations), new CancelBlockAction(cardPresenter));

            // Relays emit no terminal events, so this Single stays pending until a value is
            // accepted. One confirmation ends the wait, and the refetch runs on the presenter's
            // worker scheduler.
            result = confirmations.firstOrError().observeOn(this.presenter.worker).flatMap(new ChargeTokenRefresher<T, R>(this, present));


        } else {
            String category = "charge_token_block";
            String action = "blocking_not_possible";
            this.presenter.appAnalytics.trackEvent(category, action, present.provider.getBackendProviderId().value);

            // The non-invoiced path shows no dialog and returns an already-completed Single, so
            // callers get a value without user input.
            result = new io.reactivex.internal.operators.single.SingleJust<>(ChargeState.Charging.INSTANCE);

        }
        return result;
    }

}

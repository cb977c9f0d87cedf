/*
 * When the Boolean it receives is true, wraps the stored charge point id in an AvaId, pairs it
 * with the address in a ChargePointSubscriptionExpired and passes that to
 * ProfileView2.showDetails; false does nothing.
 */
package com.brinobex.presentation.mobile.receiver;

import app.presentation.ProfileView2;
import app.charging.model.ChargePointSubscriptionExpired;
import app.time.duration.AvaId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class SubscriptionResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    /**
     * May be -1 or paired with a null address, as SubscriptionReceiver forwards whatever the
     * intent held.
     */
    public final long chargePointId;

    public final String chargePointAddress;

    public final ProfileView2 profileView;

    @Override
    public Unit invoke(Boolean isLoggedIn) {
        i.c(isLoggedIn, "it");

        if (isLoggedIn) {
            ChargePointSubscriptionExpired chargePointSubscriptionExpired =
                    new ChargePointSubscriptionExpired(new AvaId(this.chargePointId), this.chargePointAddress);
            this.profileView.showDetails(chargePointSubscriptionExpired);
        }
        return Unit.INSTANCE;
    }

    public SubscriptionResultHandler(long chargePointId, String chargePointAddress, ProfileView2 profileView) {
        super(1);
        this.chargePointId = chargePointId;
        this.chargePointAddress = chargePointAddress;
        this.profileView = profileView;
    }
}

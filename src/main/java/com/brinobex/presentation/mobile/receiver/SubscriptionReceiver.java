/*
 * Handles a broadcast about an expired charge point subscription: it builds a DeviceComponent,
 * records a click event, reads the charge point id and address from the intent, and hands the
 * first value of FlagSource's stream, as a Single, to v1.c.n0.a.f together with a
 * SubscriptionResultHandler holding those values and the ProfileView2.
 */
package com.brinobex.presentation.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.presentation.ProfileView2;
import app.account.FlagSource;
import app.ext.common.CommonExtensionsKt;
import app.di.provision.DeviceComponent;
import app.charging.events.EventTracker;

import io.reactivex.Single;

import x1.m.b.i;

public final class SubscriptionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        i.d(context, "context");
        i.d(intent, "intent");

        final DeviceComponent component = ((DeviceComponent.Builder) CommonExtensionsKt
                .getComponentBuilder(this, context, SubscriptionReceiver.class))
                .build();
        final ProfileView2 profileView2 = component.getApi();
        final EventTracker eventTracker = component.getConfig();
        final FlagSource flagSource = component.getConverter();

        // The click is recorded before the login check, so every broadcast counts even when
        // nothing is shown.
        eventTracker.trackClick("notifications", "activate_subscription_expired_notification");

        // A missing id extra gives -1 and a missing address gives null; both are passed on
        // unchecked.
        long chargePointId = intent.getLongExtra("extra_charge_point_id", -1L);
        String chargePointAddress = intent.getStringExtra("extra_charge_point_address");

        // firstOrError fails if the stream completes without emitting.
        Single<Boolean> isLoggedIn = flagSource.stream().firstOrError();

        i.c(isLoggedIn, "isLoggedIn\n            .\u2026          .firstOrError()");

        v1.c.n0.a.f(isLoggedIn,
                new SubscriptionResultHandler(
                        chargePointId,
                        chargePointAddress,
                        profileView2
                ),
                null,
                2);
    }
}

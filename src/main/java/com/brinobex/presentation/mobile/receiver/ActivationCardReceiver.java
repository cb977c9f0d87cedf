package com.brinobex.presentation.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.presentation.ProfileView2;
import app.charging2.ActivationCardHolder;
import app.account.ChargeCardLimitPredicate;
import app.charging.session.OrderChargeTokenId;
import app.di.provision.SessionComponent;
import app.ext.common.CommonExtensionsKt;

import io.reactivex.Observable;

import x1.m.b.i;

public final class ActivationCardReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        i.d(context, "context");
        i.d(intent, "intent");

        final SessionComponent component = ((SessionComponent.Builder) CommonExtensionsKt
                .getComponentBuilder(this, context, ActivationCardReceiver.class))
                .build();

        // Missing extras default to 0 for requestCode and 1 for the notification reference. The
        // date has no default.
        final String notificationDate = intent.getStringExtra("extra_notification_date");
        final int requestCode = intent.getIntExtra("extra_request_code", 0);
        final int notificationId = intent.getIntExtra("extra_notification_reference", 1);

        final ProfileView2 profileView2 = component.getProfileView();
        final ActivationCardHolder activationCardHolder = component.getStore();

        i.c(notificationDate, "notificationDate");
        OrderChargeTokenId orderChargeTokenId = new OrderChargeTokenId(notificationDate);
        // The zip pairs the charge cards with the notification state for this date's token and
        // combines them with ChargeCardLimitPredicate. take(1) ends the stream after the first
        // pair.
        // emits once whether the activation notification should be shown
        Observable showNotification = Observable
                .zip(activationCardHolder.refreshLanleVia.remove().onErrorComplete().andThen(activationCardHolder.getLanleVia.stream()),
                        activationCardHolder.chargeTokenOrderRepository.observeCount(orderChargeTokenId),
                        ChargeCardLimitPredicate.INSTANCE)
                .take(1L);
        // subscribeOn moves the zip's sources onto the component's scheduler instead of the thread
        // running onReceive.
        Observable showNotificationOnWorker = showNotification.subscribeOn(component.getMainScheduler());

        v1.c.n0.a.e(showNotificationOnWorker,
                new ActivationResultHandler(
                        profileView2,
                        notificationDate,
                        requestCode,
                        notificationId
                ),
                null,
                null,
                6);
    }
}

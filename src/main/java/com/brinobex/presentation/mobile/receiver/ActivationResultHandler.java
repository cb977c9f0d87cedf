/*
 * Receives the Boolean emitted by ActivationCardReceiver's stream and, only when it is true, calls
 * ProfileView2.showRange with the notification date, request code and notification reference
 * captured at construction; false does nothing. It always returns Unit to fit Kotlin's Function1.
 */
package com.brinobex.presentation.mobile.receiver;

import app.presentation.ProfileView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ActivationResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final ProfileView2 profileView;
    public final String notificationDate;
    public final int requestCode;
    /**
     * Holds the intent's extra_notification_reference value, which defaults to 1 when absent.
     */
    public final int notificationReference;

    @Override
    public Unit invoke(Boolean showNotification) {
        i.c(showNotification, "showNotification");

        if (showNotification) {
            ProfileView2 view = this.profileView;
            String date = this.notificationDate;
            i.c(date, "notificationDate");
            view.showRange(date, this.requestCode, this.notificationReference);
        }

        return Unit.INSTANCE;
    }

    public ActivationResultHandler(ProfileView2 profileView,
                                   String notificationDate,
                                   int requestCode,
                                   int notificationReference) {
        // Arity 1 matches the single Boolean parameter.
        super(1);
        this.profileView = profileView;
        this.notificationDate = notificationDate;
        this.requestCode = requestCode;
        this.notificationReference = notificationReference;
    }
}

/*
 * Schedules two reminder alarms when invoked: a first notification at the first date and a second
 * one at the reminder date. Both alarms share the same text and id. They differ only in their tag
 * and in the last argument passed to scheduleAlarm, 1 or 2.
 */
package app.business.details;

import app.charging.session.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTime;

public final class ScheduleReminderAction extends Lambda implements Function0 {
    public final DateTime date;
    public final String text;
    public final int id;
    public final DateTime dateRemember;
    public final CheckoutViewModel viewModel;

    public ScheduleReminderAction(DateTime dateTime, String str, int i, DateTime dateTime2, CheckoutViewModel checkoutViewModel, Country country) {
        super(0);
        this.date = dateTime;
        this.text = str;
        this.id = i;
        this.dateRemember = dateTime2;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public Object invoke() {
        CheckoutViewModel checkoutViewModel = this.viewModel;
        checkoutViewModel.scheduleAlarm(this.date, this.text, "first_notify", this.id, 1);
        checkoutViewModel.scheduleAlarm(this.dateRemember, this.text, "second_notify", this.id, 2);
        return Unit.INSTANCE;
    }
}

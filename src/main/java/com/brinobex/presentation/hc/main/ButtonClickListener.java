/*
 * Handles the action buttons of HCBleDevFragment, picking its behaviour from the index fixed at
 * construction and casting the owner to that fragment in every branch. Index 0 stores one Tuesday
 * schedule from 12:15 to 12:30. Index 1 stores an empty schedule list. Index 2 reconnects the
 * fragment's connection. The first two both go through HCBleDevFragment.applySchedules.
 */
package com.brinobex.presentation.hc.main;

import android.view.View;

import app.chargepoint.usecase.ChargingSchedules;
import app.chargepoint.usecase.DayOfWeek;
import app.chargepoint.usecase.PaymentScreen;
import app.chargepoint.usecase.WeeklySchedule;
import app.ext.common.CommonExtensionsKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import x1.m.b.i;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; only 0, 1 and 2 are handled.
     */
    public final int index;

    public final Object owner;

    public ButtonClickListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            DayOfWeek tuesday = DayOfWeek.TUE;

            Integer hour = 12;
            // Times are seconds from midnight: 12:15 gives 12*3600 + 15*60 = 44100 and 12:30 gives
            // 45000, so the window lasts 900 seconds.
            int startSeconds = DurationToSeconds.INSTANCE.toSeconds
                (new Pair<>(hour, 15));
            int endSeconds = DurationToSeconds.INSTANCE.toSeconds
                (new Pair<>(hour, 30));

            HCBleDevFragment.applySchedules((HCBleDevFragment) this.owner,
                new ChargingSchedules(CollectionsKt.listOf(new WeeklySchedule(CollectionsKt.listOf(tuesday), startSeconds, endSeconds, true))));
            return;
        } else if (i == 1) {
            // Same store path as index 0, but the ChargingSchedules list is empty, so no schedules
            // are sent.
            HCBleDevFragment.applySchedules((HCBleDevFragment) this.owner,
                new ChargingSchedules(kotlin.collections.CollectionsKt.emptyList()));
            return;
        } else if (i == 2) {
            PaymentScreen cpConnection = ((HCBleDevFragment) this.owner).cpConnection;
            // cpConnection is injected in onActivityCreated; a click before that ends in a throw
            // here instead of connecting.
            if (cpConnection == null) {
                x1.m.b.i.g("cpConnection");
                throw null;
            }
            // Reconnects on the fragment's worker scheduler, as the connection's other callers do.
            cpConnection.connect(((HCBleDevFragment) this.owner).worker);
            return;
        } else {
            // Any index other than 0, 1 or 2 raises a NullPointerException from throw null.
            throw null;
        }
    }
}

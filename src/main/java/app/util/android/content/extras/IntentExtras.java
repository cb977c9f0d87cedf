/*
 * Writes a charge point id into an intent as a bare long extra and returns that same intent, so
 * calls can be chained.
 */
package app.util.android.content.extras;

import android.content.Intent;

import app.time.duration.AvaId;

/**
 * Puts typed ids into intent extras in the form their readers take them back out: a charge point
 * id travels as its long value (read with getLongExtra).
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    /**
     * A null chargePointId throws a NullPointerException when its value is read.
     */
    public static Intent putChargePointId(Intent intent, String name, AvaId chargePointId) {
        return intent.putExtra(name, chargePointId.value);
    }
}

/*
 * Wraps one ChargeCardListActivity in a final public field that is set once by the constructor.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;

public class ChargeCardListHolder extends BaseModule {

    public final ChargeCardListActivity activity;

    public ChargeCardListHolder(
            ChargeCardListActivity activity
    ) {
        this.activity = activity;
    }
}

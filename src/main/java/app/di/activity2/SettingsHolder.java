/*
 * Keeps the SettingsActivity passed at construction in a final field that SettingsProvider
 * returns.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.SettingsActivity;

public class SettingsHolder extends BaseModule {

    public final SettingsActivity activity;

    public SettingsHolder(
            SettingsActivity activity
    ) {
        this.activity = activity;
    }
}

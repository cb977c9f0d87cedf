/*
 * Holds the main screen's activity, its BottomNavBinding, a saved Bundle and a PublishRelay of
 * ActivityResult, each set once in the constructor. Providers in this package read these fields,
 * and some of them unwrap bottomNavigation and container from the binding.
 */
package app.di.activity2;

import android.os.Bundle;

import app.di.module.BaseModule;

import app.onboarding.ActivityResult;

import app.ui.binding.BottomNavBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.presentation.mobile.activity.MainActivity;

public class MainActivityHolder extends BaseModule {

    public final MainActivity activity;
    public final BottomNavBinding settings;
    public final Bundle savedState;
    /**
     * EventRelayProvider returns this same reference, so everything it serves shares one relay.
     */
    public final PublishRelay<ActivityResult> eventRelay;

    public MainActivityHolder(
            MainActivity activity,
            BottomNavBinding settings,
            Bundle savedState,
            PublishRelay<ActivityResult> eventRelay
    ) {
        this.activity = activity;
        this.settings = settings;
        this.savedState = savedState;
        this.eventRelay = eventRelay;
    }
}

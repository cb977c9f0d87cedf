/*
 * onCreate sets the layout, injects through a SettingsHolder, and adds SettingsFragment on first
 * creation only. fragmentBuilder gives that fragment its injector builder from the injected map.
 * The activity sets up no toolbar of its own and handles only the home item in
 * onOptionsItemSelected.
 */
package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import app.addbankaccount.SettingsFragment;
import app.di.activity2.SettingsHolder;
import app.di.builders.ActivityBuilders;
import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.ui.observers.BaseThemedActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Settings screen: hosts the settings fragment, which sets this activity's action bar from its
 * own toolbar, and hands out the fragment's injector builder.
 */
public class SettingsActivity extends BaseThemedActivity implements FragmentBuilders {

    /**
     * Filled by inject in onCreate and read by fragmentBuilder.
     */
    public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentInjectors;

    /**
     * Injects a SettingsActivity; its builder takes the SettingsHolder that hands out the activity.
     */
    public interface Injector {
        void inject(SettingsActivity activity);

        interface Builder extends ModuleBuilder<Injector, SettingsHolder> {
        }
    }

    @Override
    public ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment) {
        // Looks the fragment class up in fragmentInjectors.
        return createFragmentBuilder(fragmentInjectors, fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has no toolbar setup here, because the action bar comes from the fragment.
        setContentView(R.layout.activity_settings);

        // Injected before the fragment is added, so its builder is found when it attaches.
        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(SettingsActivity.class);
        builder.withModule(new SettingsHolder(this)).build().inject(this);

        // A restored fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.settings_container, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that the fragment shows closes the screen.
        if (item.getItemId() == android.R.id.home) {
            // Only finishes the screen and sets no result.
            finish();
            // Returning true marks the item as handled, so the base class does not act on it too.
            return true;
        }
        // Every other item goes to the base class unchanged.
        return super.onOptionsItemSelected(item);
    }
}
